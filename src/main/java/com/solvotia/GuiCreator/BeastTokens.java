/*
 * Copies an inventory's layout into the BeastTokens.shop section of the plugin config as shop
 * entries with fixed default settings. The section is wiped first, then slots are walked in order,
 * and counter holds the 1-based slot number, so empty slots still advance it and leave gaps in the
 * keys. Each occupied slot gets its material, data byte and amount from the stack, plus price 1,
 * the lore line &dLoreExample and single-space command lists, and the config is saved after each
 * entry.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BeastTokens implements Listener {
    private GuiCreation plugin;
    private int counter;

    public BeastTokens(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void beastLogger(Inventory inv){
        counter = 0;

        plugin.getConfig().set("BeastTokens", null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();
        // Bumping counter to 1 before the loop makes keys 1-based: items in slots 0 and 2 produce
        // shop keys 1 and 3.
        counter++;
        for(ItemStack x : inv){
            if(x == null){
                counter++;
                continue;
            }
            plugin.getConfig().set("BeastTokens.shop." + counter + "", null);
            plugin.getConfig().set("BeastTokens.shop." + counter + ".Item", x.getType().toString());
            plugin.getConfig().set("BeastTokens.shop." + counter + ".Data", x.getData().getData());
            plugin.getConfig().set("BeastTokens.shop." +  counter + ".Amount", x.getAmount());
            plugin.getConfig().set("BeastTokens.shop." +  counter + ".DisplayName", " ");
            plugin.getConfig().set("BeastTokens.shop." +  counter + ".Price", 1);
            List<String> lore = new ArrayList<>();
            lore.add("&dLoreExample");
            plugin.getConfig().set("BeastTokens.shop." +  counter +  ".Lore", lore);
            List<String> commands = new ArrayList<>();
            commands.add(" ");
            commands.add(" ");
            plugin.getConfig().set("BeastTokens.shop." +  counter +  ".Commands", commands);
            List<String> rcommands = new ArrayList<>();
            rcommands.add(" ");
            plugin.getConfig().set("BeastTokens.shop." + counter + ".rCommands", rcommands);
            plugin.saveDefaultConfig();
            plugin.saveConfig();
            counter++;
        }
    }
}
