/*
 * Exports a saved inventory under Shops.items.x in config.yml, with one entry per non-empty slot.
 * Each entry holds the item's material, data value and quantity, fixed buy and sell prices of 10,
 * and its slot.
 */
package com.solvotia.GuiCreator;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ShopGUI implements Listener {
	
	private GuiCreation plugin;
	
	public ShopGUI(GuiCreation plugin) {
		this.plugin = plugin;
	}
	
	private boolean completed;
	private int counter;
	public void shopGUILogger(Inventory inv, Player player)
	{
		counter = 0;
		plugin.getConfig().set("Shops", null);
		this.plugin.saveDefaultConfig();
		this.plugin.saveConfig();
		// counter also advances on empty slots, so both the entry key and the slot value equal the
		// inventory slot index. Example: an item in slot 5 becomes Shops.items.x.5 with slot 5.
		for(ItemStack x : inv) {
			if (x == null) {
				counter++;
			continue;
			}
			int amount = x.getAmount();
			String rewardtype = "item";
			
			
			
			plugin.getConfig().set("Shops.items.x." + counter + "", null);
			plugin.getConfig().set("Shops.items.x." + counter + ".type", rewardtype);
			// Clearing item before writing its sub-keys rebuilds the nested section from scratch.
			plugin.getConfig().set("Shops.items.x." + counter + ".item", null);
			plugin.getConfig().set("Shops.items.x." + counter + ".item.material", x.getType().toString());
			// damage holds the item's legacy data byte taken from its MaterialData.
			plugin.getConfig().set("Shops.items.x." + counter + ".item.damage", x.getData().getData());
			plugin.getConfig().set("Shops.items.x." + counter + ".item.quantity", amount);
			plugin.getConfig().set("Shops.items.x." + counter + ".buyPrice", 10);
			plugin.getConfig().set("Shops.items.x." + counter + ".sellPrice", 10);
			plugin.getConfig().set("Shops.items.x." + counter + ".slot", counter);
			
			this.plugin.saveDefaultConfig();
			
			this.plugin.saveConfig();
			counter++;
			
		}
		
	}
}
