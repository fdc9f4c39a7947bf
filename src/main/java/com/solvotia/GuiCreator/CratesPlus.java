/*
 * Records an inventory's items as crate winnings under Crates.CrateName.Winnings in the plugin
 * config. The winnings section is cleared. Each occupied slot then becomes an entry keyed by a
 * 0-based counter that rises only for stored items, so the keys stay contiguous whatever gaps the
 * inventory has. Both branches write the same fields: type ITEM, material, data byte, a fixed
 * Percentage of 15, amount and any lore. They differ only in Name, which is the display name when
 * one is set and the material name otherwise.
 */
package com.solvotia.GuiCreator;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CratesPlus implements Listener {
    private GuiCreation plugin;
    private int counter;

    public CratesPlus(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void cratespluslogger(Inventory inv, Player player){
        plugin.getConfig().set("Crates.CrateName.Winnings" , null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();
        // Items in slots 0, 3 and 7 become winnings 0, 1 and 2, and the config is saved after each
        // one.
        counter = 0;
        for(ItemStack item : inv){
            if(item == null){
                continue;
            }else{

                if(item.getItemMeta().hasDisplayName()){
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter , null);
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Type", "ITEM");
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Item Type", item.getType().toString());
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Item Data", item.getData().getData());
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Percentage", 15);
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Name",item.getItemMeta().getDisplayName());
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Amount",item.getAmount());
                    // Nulling Lore first makes getStringList return an empty list, which is then
                    // filled from the stack's lore. When the stack has no lore, the Lore key stays
                    // unset.
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Lore" , null);
                    List<String> lore = plugin.getConfig().getStringList("Crates.CrateName.Winnings." + counter + ".Lore");
                    if(item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().size() >= 1) {
                        for (String s : item.getItemMeta().getLore()) {
                            lore.add(s);
                        }
                        plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Lore", lore);
                    }
                    plugin.saveDefaultConfig();
                    plugin.saveConfig();
                    counter++;
                }else{
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter , null);
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Type", "ITEM");
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Item Type", item.getType().toString());
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Item Data", item.getData().getData());
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Percentage", 15);
                    // Without a display name, the material name, such as DIAMOND_SWORD, serves as
                    // Name.
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Name",item.getType().toString());
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Amount",item.getAmount());
                    // Lore is handled as in the named branch above.
                    plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Lore" , null);
                    List<String> lore = plugin.getConfig().getStringList("Crates.CrateName.Winnings." + counter + ".Lore");
                    if(item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().size() >= 1) {
                        for (String s : item.getItemMeta().getLore()) {
                            lore.add(s);
                        }
                        plugin.getConfig().set("Crates.CrateName.Winnings." + counter + ".Lore", lore);
                    }
                    plugin.saveDefaultConfig();
                    plugin.saveConfig();
                    counter++;
                }
            }
        }
    }
}
