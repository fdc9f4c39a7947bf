/*
 * Exports an inventory into DeluxeMenuSingle entries in the plugin config, each recording the slot
 * it came from. Two counters run together: slot follows the inventory position and advances on
 * every slot, while counter numbers only occupied slots, so entries are 0, 1, 2 even when slots
 * are skipped. Each entry gets a material, data byte, amount, slot, priority 2, the display name,
 * its lore or a single space, and fixed left and right click command lists. The config is saved
 * after each entry, and the two branches differ only in how material is written.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DeluxeMenuSingle implements Listener {
    private GuiCreation plugin;
    private int slot;
    private int counter;

    public DeluxeMenuSingle(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void DeluxeLoggerSingle(Inventory inv, Player player) {
        counter = 0;
        slot = 0;
        plugin.getConfig().set("DeluxeMenuSingle", null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();
        // For example, items in slots 0 and 4 produce entries 0 and 1 with slot values 0 and 4.
        for (ItemStack x : inv) {
            if (x == null) {
                slot++;
                continue;
            }
            // SKULL_ITEM, matched in any case, gets the fixed material string head;%player_name%
            // instead of its type, and no version check is made for it.
            if (x.getType().toString().equalsIgnoreCase("SKULL_ITEM")) {
                String material = "head;%player_name%";
                Byte data = x.getData().getData();
                int amount = x.getAmount();
                int priority = 2;
                plugin.getConfig().set("DeluxeMenuSingle." + counter + "", null);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".material", material);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".data", data);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".amount", amount);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".slot", slot);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".priority", priority);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".display_name", x.getItemMeta().getDisplayName());
                List<String> lore = new ArrayList<>();
                if (x.hasItemMeta() && x.getItemMeta().hasLore() && x.getItemMeta().getLore().size() >= 1) {
                    for (String s : x.getItemMeta().getLore()) {
                        lore.add(s);
                    }
                    plugin.getConfig().set("DeluxeMenuSingle." + counter + ".lore", lore);
                } else {
                    // Without lore, lore is stored as a single space string rather than a list.
                    plugin.getConfig().set("DeluxeMenuSingle." + counter + ".lore", " ");
                }
                List<String> leftc = new ArrayList<>();
                // Left click gets only [close]. Right click runs [player] help and then [close],
                // in that order.
                leftc.add("[close]");
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".left_click_commands", leftc);
                List<String> rightc = new ArrayList<>();
                rightc.add("[player] help");
                rightc.add("[close]");
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".right_click_commands", rightc);
                plugin.saveDefaultConfig();
                plugin.saveConfig();
                // Both counters advance after a stored item. Only slot advances on an empty one.
                slot++;
                counter++;
            } else {
                String material = x.getType().toString();
                Byte data = x.getData().getData();
                int amount = x.getAmount();
                int priority = 2;
                plugin.getConfig().set("DeluxeMenuSingle." + counter + "", null);
                // A version string containing "1.13" stores the material name, such as STONE. Any
                // other version stores the numeric getTypeId() value.
                if (Bukkit.getServer().getVersion().contains("1.13")) {
                    plugin.getConfig().set("DeluxeMenuSingle." + counter + ".material", material);
                } else {
                    plugin.getConfig().set("DeluxeMenuSingle." + counter + ".material", x.getTypeId());
                }
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".data", data);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".amount", amount);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".slot", slot);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".priority", priority);
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".display_name", x.getItemMeta().getDisplayName());
                List<String> lore = new ArrayList<>();
                if (x.hasItemMeta() && x.getItemMeta().hasLore() && x.getItemMeta().getLore().size() >= 1) {
                    for (String s : x.getItemMeta().getLore()) {
                        lore.add(s);
                    }
                    plugin.getConfig().set("DeluxeMenuSingle." + counter + ".lore", lore);
                } else {
                    plugin.getConfig().set("DeluxeMenuSingle." + counter + ".lore", " ");
                }
                List<String> leftc = new ArrayList<>();
                leftc.add("[close]");
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".left_click_commands", leftc);
                List<String> rightc = new ArrayList<>();
                rightc.add("[player] help");
                rightc.add("[close]");
                plugin.getConfig().set("DeluxeMenuSingle." + counter + ".right_click_commands", rightc);
                plugin.saveDefaultConfig();
                plugin.saveConfig();
                // Keeping slot in step here ensures the next stack records its true inventory
                // position.
                slot++;
                counter++;
            }
        }
    }
}
