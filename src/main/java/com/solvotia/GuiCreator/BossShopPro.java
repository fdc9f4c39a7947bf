/*
 * Exports an inventory as entries under BossShop in the plugin config, each selling the slot's
 * item for money at a fixed price of 10. After the section is cleared, slots are walked with a
 * 1-based counter that also advances on empty slots, so each entry's key equals the slot number
 * plus one. Reward and MenuItem both hold type and amount strings, and the menu item adds a lore
 * line containing a %price% token. A %reward% message is also set, and the config is saved after
 * each entry.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BossShopPro implements Listener {
    private GuiCreation plugin;
    private boolean completed;
    private int counter;

    public BossShopPro(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void BossShop(Inventory inv, Player player){
        counter = 0;

        plugin.getConfig().set("BossShop", null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();

        counter++;
        for(ItemStack x : inv){
            if(x == null){
                counter++;
                continue;
            }
            String material = x.getType().toString();
            int amount = x.getAmount();
            String rewardtype = "item";
            String pricetype = "money";

            plugin.getConfig().set("BossShop." + counter + "", null);
            plugin.getConfig().set("BossShop." +  counter + ".RewardType", rewardtype);
            plugin.getConfig().set("BossShop." +  counter + ".PriceType", pricetype);
            plugin.getConfig().set("BossShop." +  counter + ".Price", 10);
            List<String> rewardlist = new ArrayList<>();
            rewardlist.add("type:" + material);
            rewardlist.add("amount:" + amount);
            plugin.getConfig().set("BossShop." +  counter + ".Reward", rewardlist);
            List<String> menulist = new ArrayList<>();
            menulist.add("type:" + material);
            menulist.add("amount:" + amount);
            menulist.add("lore:&eClick here to buy this item for $%price%");
            plugin.getConfig().set("BossShop." +  counter + ".MenuItem", menulist);
            plugin.getConfig().set("BossShop." +  counter + ".Message", "&fYou have received %reward%!");
            // InventoryLocation repeats the key, so the item in slot 4 gets key 5 and location 5.
            plugin.getConfig().set("BossShop." +  counter + ".InventoryLocation", counter);
            plugin.saveDefaultConfig();
            plugin.saveConfig();
            counter++;
        }
    }

    /**
     * Returns the completed field, which no code in this class assigns, so it reports false.
     */
    public boolean completed(){
        return completed;
    }
}
