// Stand-in for the Bukkit API of a Minecraft server (see README): only what GuiCreator calls.
package org.bukkit;

public enum Material {
    /**
     * Only these materials exist here, so valueOf with other Bukkit names throws.
     */
    STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), LOG(17), GLASS(20), WOOL(35), CHEST(54),
    DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), DIAMOND_SWORD(276), BREAD(297), PAPER(339),
    BOOK(340), COMPASS(345), EMERALD(388), SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }
}
