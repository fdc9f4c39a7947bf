// Stand-in for the Bukkit API of a Minecraft server (see README): only what GuiCreator calls.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
