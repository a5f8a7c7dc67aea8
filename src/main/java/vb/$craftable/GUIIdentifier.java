/*
 * GUIManager.onInventoryClick tests a clicked inventory's holder against this class to decide
 * whether the click belongs to the plugin at all. It then reads the id back, and that id must
 * equal a key given to GUIManager.register for click cancelling to apply.
 */
package vb.$craftable;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holder of the inventories that GUIManager builds: it marks an inventory as one of the plugin's
 * GUIs and holds the GUI's id.
 */
public class GUIIdentifier implements InventoryHolder {

    private final String id;

    public GUIIdentifier(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    /** The inventory is built after its holder and is not kept here, so this gives null. */
    @Override
    public Inventory getInventory() {
        return null;
    }
}
