// Stand-in for the Bukkit API of a Minecraft server (see README): only what GuiCreator calls.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any server already set, unlike Bukkit, which throws once one is set.
     */
    static void setServer(Server server) {
        Bukkit.server = server;
    }
}
