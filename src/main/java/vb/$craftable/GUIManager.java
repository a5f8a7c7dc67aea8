/*
 * Maps GUI ids to builder functions and click-cancel flags, both filled by register. The builder
 * runs again on every open, so each opening shows a newly built inventory. onInventoryClick works
 * only once this same instance is registered as a listener. It recognises these inventories by
 * their GUIIdentifier holder, cancels the click if the flag says so, then fires GUIClickEvent. An
 * id must be registered before it is opened.
 */
package vb.$craftable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Keeps the plugin's GUIs by id: builds a fresh inventory each time one is opened, and turns a
 * click in one of them into a GUIClickEvent.
 */
public class GUIManager implements Listener {

    /**
     * Single shared instance, so register, open and the click listener all read the same two maps.
     */
    private static final GUIManager instance = new GUIManager();
    private final Map<String, Function<Player, Inventory>> builders = new HashMap<>();
    private final Map<String, Boolean> cancelClicks = new HashMap<>();

    public static GUIManager getInstance() {
        return instance;
    }

    /** With cancelClicks true, a click in that GUI is cancelled, so its items stay in place. */
    public void register(String id, Function<Player, Inventory> builder, boolean cancelClicks) {
        // Registering an id again replaces both its builder and its flag.
        builders.put(id, builder);
        this.cancelClicks.put(id, cancelClicks);
    }

    public void open(String id, Player player) {
        // For an id never registered, builders.get gives null and apply throws
        // NullPointerException. Items set in an earlier opening are not carried over, because the
        // builder makes a new inventory.
        player.openInventory(builders.get(id).apply(player));
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // The clicked inventory is null when the click falls outside the window.
        Inventory inventory = event.getClickedInventory();
        // Only clicks in the GUI itself pass: a click in the player's own inventory below it has
        // the player as holder and is ignored, even while a GUI is open.
        if(inventory == null || !(inventory.getHolder() instanceof GUIIdentifier)) {
            return;
        }
        String id = ((GUIIdentifier)inventory.getHolder()).getID();
        // Boolean.TRUE.equals treats an id with no flag (null) as not cancelled, where unboxing
        // would throw.
        if(Boolean.TRUE.equals(cancelClicks.get(id))) {
            event.setCancelled(true);
        }
        // Fired after setCancelled, so GUIClickEvent handlers run whether or not the click was
        // cancelled.
        Bukkit.getPluginManager().callEvent(new GUIClickEvent(id, event.getSlot()));
    }
}
