/*
 * Event that GUIManager.onInventoryClick fires after it has decided whether to cancel the click,
 * carrying the GUI's id and the clicked slot. Every instance shares the one static HandlerList, so
 * getHandlers and getHandlerList return the same object.
 */
package vb.$craftable;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Called by GUIManager when a player clicks a slot of one of the plugin's GUIs. */
public class GUIClickEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final String id;
    private final int slot;

    public GUIClickEvent(String id, int slot) {
        this.id = id;
        this.slot = slot;
    }

    public String getID() {
        return id;
    }

    /**
     * Index within the clicked GUI inventory, copied from InventoryClickEvent.getSlot.
     */
    public int getSlot() {
        return slot;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
