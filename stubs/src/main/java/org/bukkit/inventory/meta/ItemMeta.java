// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);
}
