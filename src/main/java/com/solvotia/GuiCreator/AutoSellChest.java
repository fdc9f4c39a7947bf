/*
 * Turns an inventory into a table of item prices in the plugin config. The ItemPrices section is
 * cleared, then each non-empty stack whose display name parses as an integer is stored as the
 * price for its material, and the player is told about every stack that cannot be logged. Stacks
 * of the same material write the same key, so the last one wins.
 */
package com.solvotia.GuiCreator;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AutoSellChest implements Listener {
    private GuiCreation plugin;

    public AutoSellChest(GuiCreation plugin){
        this.plugin = plugin;
    }

    public void autoSellLogger(Inventory inv, Player player){
        plugin.getConfig().set("ItemPrices", null);
        plugin.saveDefaultConfig();
        plugin.saveConfig();
        for(ItemStack x : inv){
            if(x == null){
                continue;
            }
            if(x.getItemMeta().hasDisplayName()){
                try{
                    // A name such as "250" stores 250; a name such as "Diamond" throws, and the
                    // catch below sends the failure message instead.
                    int price = Integer.parseInt(x.getItemMeta().getDisplayName());
                    plugin.getConfig().set("ItemPrices." + x.getType().toString() + ".price", price);
                    plugin.saveDefaultConfig();
                    plugin.saveConfig();
                }catch(Exception e){
                    player.sendMessage(ChatColor.RED + "A item failed to log due to : No price set in display name");
                }
            }else{
                player.sendMessage(ChatColor.RED + "A item failed to log due to : No price set in display name");
            }
        }
    }
}
