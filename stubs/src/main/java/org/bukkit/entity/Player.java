// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends CommandSender {

    InventoryView openInventory(Inventory inventory);
}
