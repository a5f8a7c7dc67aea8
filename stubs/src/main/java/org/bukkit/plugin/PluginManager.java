// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    /** Registers the listener's public methods marked with EventHandler. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Calls each registered handler whose parameter takes the event. */
    void callEvent(Event event);
}
