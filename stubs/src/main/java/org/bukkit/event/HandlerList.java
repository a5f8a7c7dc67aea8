// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.event;

/** Each event class keeps one; the stand-in plug-in manager finds handlers by their parameter. */
public class HandlerList {
}
