// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
