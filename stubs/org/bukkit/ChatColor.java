// Stand-in for the Bukkit API of a Minecraft server (see README): only what GuiCreator calls.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), LIGHT_PURPLE('d'), GRAY('7'), YELLOW('e'), RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
