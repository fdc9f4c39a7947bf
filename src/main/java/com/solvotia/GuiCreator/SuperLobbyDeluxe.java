/*
 * Exports a saved inventory under SUPERLOBBY.items in config.yml, with one entry per non-empty
 * slot. Each entry holds a coloured name, sample lore, the item id and data value, its slot and an
 * open: shop command.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SuperLobbyDeluxe implements Listener {
	
	private GuiCreation plugin;
	
	public SuperLobbyDeluxe(GuiCreation plugin) {
		this.plugin = plugin;
	}
	
	public void SuperLobbyLogger(Inventory inv, Player player) 
	{
		int counter = 0;
		int slot = 0;
		plugin.getConfig().set("SUPERLOBBY", null);
		this.plugin.saveDefaultConfig();
		this.plugin.saveConfig();
		// Both counters are raised before the item is written, so entry numbers start at 1 and
		// slot values are the inventory slot index plus one. Example: items in slots 0 and 4
		// become entries 1 and 2, with slots 1 and 5.
		for(ItemStack x : inv) {
			if (x == null) {
				slot++;
			continue;
			}
			slot++;
			counter++;
			String material = x.getType().toString();
			Byte data = x.getData().getData();
			
			plugin.getConfig().set("SUPERLOBBY.items." + counter, null);
			plugin.getConfig().set("SUPERLOBBY.items." + counter + ".name", "&d" + material );
			List<String> lore = new ArrayList<String>();
			lore.add("&eLoreExample");
			plugin.getConfig().set("SUPERLOBBY.items." + counter + ".lore" , lore);
			// Servers whose version string contains 1.13 get the material name as the id; others
			// get the numeric type id.
			if (Bukkit.getServer().getVersion().contains("1.13")) {
				 plugin.getConfig().set("SUPERLOBBY.items." + counter + ".id", material);
			 } else {
				 plugin.getConfig().set("SUPERLOBBY.items." + counter + ".id", x.getTypeId());
			 }
			plugin.getConfig().set("SUPERLOBBY.items." + counter + ".data-value", data);
			plugin.getConfig().set("SUPERLOBBY.items." + counter + ".slot", slot);
			
			// The whole SUPERLOBBY section was cleared at the start, so the list read here is
			// empty and each entry's commands holds just open: shop.
			List<String> list = plugin.getConfig().getStringList("SUPERLOBBY." + counter + ".commands");
			list.add("open: shop");
			plugin.getConfig().set("SUPERLOBBY.items." + counter + ".commands", list);
			
			
			this.plugin.saveDefaultConfig();
			
			this.plugin.saveConfig();
			
			
		}
		
	}

}
