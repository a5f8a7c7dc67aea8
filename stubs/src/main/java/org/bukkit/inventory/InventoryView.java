// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.inventory;

/** What a player sees of an open inventory; openInventory returns it. */
public abstract class InventoryView {
}
