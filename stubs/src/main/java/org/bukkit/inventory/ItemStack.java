// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * equals is not overridden, so stacks compare by identity, whereas Bukkit's ItemStack compares
 * type, amount and meta.
 */
public class ItemStack {

    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's meta, which only setItemMeta writes back; null for AIR. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : new Meta(displayName);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        if (type == Material.AIR) {
            return false;
        }
        displayName = itemMeta == null ? null : itemMeta.getDisplayName();
        return true;
    }

    private static class Meta implements ItemMeta {

        private String displayName;

        Meta(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }
    }
}
