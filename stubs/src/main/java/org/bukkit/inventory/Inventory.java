// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.inventory;

public interface Inventory {

    void setItem(int index, ItemStack item);

    InventoryHolder getHolder();
}
