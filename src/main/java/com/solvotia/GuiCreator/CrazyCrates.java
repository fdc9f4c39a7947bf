/*
 * Builds CrazyCrates prize entries in the plugin config from an inventory's items. The Prizes
 * section is cleared. Each occupied slot then becomes an entry under a 0-based counter that grows
 * only for stored items, and the config is saved after each one. Every prize gets the stack's
 * amount, MaxRange 100, Chance 10, Firework and Glowing set to false, its lore or a single space
 * string, and a Commands list holding one space. The two branches differ in DisplayName, which
 * comes from the display name or the material and is prefixed with &c. In both, DisplayItem
 * depends on the server version string.
 */
package com.solvotia.GuiCreator;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CrazyCrates {
    private GuiCreation plugin;
    private boolean completed;
    private int counter;

    public CrazyCrates(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void CrazyLogger(Inventory inv, Player player){
        counter = 0;
        plugin.getConfig().set("CrazyCrates.Prizes", null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();
        for(ItemStack item : inv){
            if(item == null){
                continue;
            }
            // A named stack keeps its own name, so a stack called "Prize" gets DisplayName
            // "&cPrize".
            if(item.getItemMeta().hasDisplayName()){
                Byte data = item.getData().getData();
                int amount = item.getAmount();
                plugin.getConfig().set("CrazyCrates.Prizes." + counter, null);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayName", "&c" + item.getItemMeta().getDisplayName());
                // The check is a plain substring test on getVersion(). When it contains "1.13",
                // the material name joins the data byte, as in STONE:0; on any other server,
                // getTypeId() joins the data byte instead.
                if(Bukkit.getServer().getVersion().contains("1.13")){
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayItem", item.getType().toString() + ":" + data);
                }else{
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayItem", item.getTypeId() + ":" + data);
                }
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayAmount", amount);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".MaxRange", 100);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Chance", 10);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Firework", false);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Glowing", false);
                // Nulling Lore first makes getStringList return an empty list, so only the stack's
                // own lore lines are collected.
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Lore", null);
                List<String> lore = plugin.getConfig().getStringList("CrazyCrates.Prizes." + counter + ".Lore");
                if(item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().size() >= 1) {
                    for (String s : item.getItemMeta().getLore()) {
                        lore.add(s);
                    }
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Lore", lore);
                }else{
                    // Without lore, Lore is stored as a single space string rather than a list.
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Lore", " ");
                }
                // Commands is nulled and then read back as an empty list, so the saved list always
                // holds exactly one " " entry.
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Commands", null);
                List<String> list = plugin.getConfig().getStringList("CrazyCrates.Prizes." + counter + ".Commands");
                list.add(" ");
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Commands", list);
                plugin.saveDefaultConfig();
                plugin.saveConfig();
                counter++;
            }else{
                Byte data = item.getData().getData();
                int amount = item.getAmount();
                plugin.getConfig().set("CrazyCrates.Prizes." + counter, null);
                // An unnamed stack uses its material, so a diamond gets DisplayName "&cDIAMOND".
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayName", "&c" + item.getType().toString());
                if(Bukkit.getServer().getVersion().contains("1.13")){
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayItem", item.getType().toString() + ":" + data);
                }else{
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayItem", item.getTypeId() + ":" + data);
                }
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".DisplayAmount", amount);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".MaxRange", 100);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Chance", 10);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Firework", false);
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Glowing", false);
                // Lore is not nulled here, but the whole entry was set to null just above, so this
                // list also starts empty.
                List<String> lore = plugin.getConfig().getStringList("CrazyCrates.Prizes." + counter + ".Lore");
                if(item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().size() >= 1) {
                    for (String s : item.getItemMeta().getLore()) {
                        lore.add(s);
                    }
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Lore", lore);
                }else{
                    plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Lore", " ");
                }
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Commands", null);
                List<String> list = plugin.getConfig().getStringList("CrazyCrates.Prizes." + counter + ".Commands");
                list.add(" ");
                plugin.getConfig().set("CrazyCrates.Prizes." + counter + ".Commands", list);
                plugin.saveDefaultConfig();
                plugin.saveConfig();
                counter++;
            }
        }
    }

    /**
     * Returns the completed field, which no code in this class assigns, so it reports false.
     */
    public boolean completed(){
        return completed;
    }
}
