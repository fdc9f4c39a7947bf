// Stand-in for the Bukkit API of a Minecraft server (see README): only what GuiCreator calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.inventory.Inventory;

/** The one player of the stand-in server: an operator holds every permission, any other player none. */
public class Player implements HumanEntity {
    private final String name;
    private final boolean op;
    private final PrintStream out;
    private Inventory open;

    public Player(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
    }

    public Inventory getOpenInventory() {
        return open;
    }

    public void closeInventory() {
        open = null;
    }

    public Player getPlayer() {
        return this;
    }
}
