/*
 * Converts an inventory into menu entries in the plugin config, one per occupied slot, each placed
 * by column and row. Nothing is cleared first. Keys are "ChestCmds" joined directly to the 0-based
 * slot index, such as ChestCmds12, so they sit at the top level of the config. Each entry gets the
 * command spawn, a name built from the material, the stack's lore or a fixed line, material:data
 * as ID, the amount, and KEEP-OPEN false.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestCommands implements Listener {
    private GuiCreation plugin;
    private int counter;

    public ChestCommands(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void chestLogger(Inventory inv){
        counter = 0;

        for(ItemStack item : inv){
            if(item == null){
                counter++;
                continue;
            }
            // slot index to 1-based grid position
            int y = counter/9;
            // For example, slot 20 gives y = 20/9 = 2 and x = 20 - 18 = 2, so row 3 and column 3
            // in a nine-wide grid.
            int x = counter - y*9;
            int row = y + 1;
            int column = x + 1;
            plugin.getConfig().set("ChestCmds" + counter , null);
            plugin.getConfig().set("ChestCmds" + counter + ".COMMAND" , "spawn");
            plugin.getConfig().set("ChestCmds" + counter + ".NAME", "&d" + item.getType().toString());
            List<String> lore = new ArrayList<>();
            // Only a non-empty lore list is copied. Otherwise &dLoreExample is written, so every
            // entry has a LORE key.
            if(item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().size() >= 1) {
                for (String s : item.getItemMeta().getLore()) {
                    lore.add(s);
                }
                plugin.getConfig().set("ChestCmds" + counter + ".LORE", lore);
            }else{
                lore.add("&dLoreExample");
                plugin.getConfig().set("ChestCmds" + counter + ".LORE", lore);
            }
            Byte data = item.getData().getData();
            plugin.getConfig().set("ChestCmds" + counter + ".ID" , item.getType().toString() + ":" + data);
            plugin.getConfig().set("ChestCmds" + counter + ".AMOUNT" , item.getAmount());
            plugin.getConfig().set("ChestCmds" + counter + ".KEEP-OPEN" , false);
            plugin.getConfig().set("ChestCmds" + counter + ".POSITION-X" , column);
            plugin.getConfig().set("ChestCmds" + counter + ".POSITION-Y" , row);
            plugin.saveDefaultConfig();
            plugin.saveConfig();
            counter++;
        }
    }
}
