/*
 * Writes an inventory's contents into the itemshop section of the plugin config, one entry per
 * occupied slot keyed by the 1-based slot number. The section is cleared first. Each stack
 * contributes its material, amount and durability as a list of "key:value" strings under Item,
 * alongside a fixed Worth of 3 and PriceBuy of 6. Empty slots only advance the counter, so the
 * keys can have gaps.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BossShopItems implements Listener {
    private GuiCreation plugin;
    private int counter;

    public BossShopItems(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void BossShopItemsLogger(Inventory inv, Player player){
        counter = 0;

        plugin.getConfig().set("itemshop", null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();

        // Shifts keys to 1-based: slot 0 is written as itemshop.1, slot 8 as itemshop.9.
        counter++;
        for(ItemStack x : inv){
            if(x == null){
                counter++;
                continue;
            }
            String material = x.getType().toString();
            short dura = x.getDurability();
            int amount = x.getAmount();

            plugin.getConfig().set("itemshop." + counter + "", null);
            plugin.getConfig().set("itemshop." +  counter + ".Worth", 3);
            plugin.getConfig().set("itemshop." +  counter + ".PriceBuy", 6);
            plugin.getConfig().set("itemshop." +  counter + ".Item", null);
            List<String> rewardlist = new ArrayList<>();
            rewardlist.add("type:" + material);
            rewardlist.add("amount:" + amount);
            rewardlist.add("durability:" + dura);
            plugin.getConfig().set("itemshop." +  counter + ".Item", rewardlist);
            plugin.saveDefaultConfig();
            plugin.saveConfig();
            counter++;
        }
    }
}
