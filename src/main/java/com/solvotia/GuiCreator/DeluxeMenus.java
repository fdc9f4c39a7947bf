/*
 * Exports a saved inventory into the plugin's config.yml under DeluxeMenus.item.items, with one
 * numbered entry per non-empty slot. GuiCreation passes in the inventory a player stored.
 * DeluxeLogger clears the old section first. It then walks every slot in order and writes
 * material, data, amount, slot, priority, display name, lore and fixed click commands for each
 * item, saving the file after each one.
 */
package com.solvotia.GuiCreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DeluxeMenus implements Listener {

	private GuiCreation plugin;
	
	public DeluxeMenus(GuiCreation plugin) {
		this.plugin = plugin;
	}

	/**
	 * slot is the index of the slot being visited and counter is the next entry number;
	 * DeluxeLogger resets both to 0, so they carry state only within one call.
	 */
	private int slot;
	private int counter;
	private boolean completed;
	public void DeluxeLogger(Inventory inv, Player player)
    {
		counter = 0;
		slot = 0;
		// Removing the whole section first stops entries from an earlier, fuller inventory from
		// surviving, and saving straight away stores the cleared section even when the inventory
		// holds no items.
		plugin.getConfig().set("DeluxeMenus.item.items", null);
		this.plugin.saveDefaultConfig();
		this.plugin.saveConfig();
		// Iterating an Inventory visits slots from 0 upward and yields null for empty ones, so
		// slot follows the real slot index while counter only advances on items. Example: items in
		// slots 0 and 3 become entries 0 and 1, with slot values 0 and 3.
		for(ItemStack x : inv) {
			if (x == null) {
				slot++;
			continue;
			}
			// Skulls are written with the literal material string head;%player_name% rather than
			// their own type name.
			if(x.getType().toString().equalsIgnoreCase("SKULL_ITEM")) {
			 String material = "head;%player_name%";
			 Byte data = x.getData().getData();
			 int amount = x.getAmount();
			 int priority = 2;
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter, null);
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".material", material);
			 
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".data", data);
			 
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".amount", amount);
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".slot", slot);
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".priority", priority);
			 
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".display_name", x.getType().toString());
			 
			 List<String> lore = new ArrayList<String>();
			 // Lore is copied only when the item has meta with at least one lore line; otherwise
			 // the key holds a single-space string instead of a list.
			 if (x.hasItemMeta() && x.getItemMeta().hasLore()) {
				 if (x.getItemMeta().getLore().size() >= 1) {
					 for(String s : x.getItemMeta().getLore()) {
	        			lore.add(s);
					 }
	        		plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".lore", lore);
	        	} else {
	        		plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".lore", " ");
	        	}
			 } 	else {
	        	plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".lore", " ");
			 }
			 
			 // Click commands are the same for every item: [close] on left click, and [player]
			 // help followed by [close] on right click.
			 List<String> leftc = new ArrayList<String>();
			 leftc.add("[close]");
			
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".left_click_commands", leftc);

			 List<String> rightc = new ArrayList<String>();
			
			 rightc.add("[player] help");
			 rightc.add("[close]");	
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".right_click_commands", rightc);
			
			 // saveDefaultConfig only copies the bundled default when no config file exists yet,
			 // while saveConfig writes the current state once per item.
			 this.plugin.saveDefaultConfig();
			
			 this.plugin.saveConfig();
			
			 slot++;
			 counter++;
		 } else {			 
		 Byte data = x.getData().getData();
		 int amount = x.getAmount();
		 int priority = 2;
		 
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter, null);
		 // If the server version string contains 1.13, the material is written as the enum name;
		 // otherwise it is written as the numeric type id.
		 if (Bukkit.getServer().getVersion().contains("1.13")) {
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".material", x.getType().toString());
		 } else {
			 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".material", x.getTypeId());
		 }
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".data", data);
		 
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".amount", amount);
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".slot", slot);
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".priority", priority);
		 
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".display_name", x.getType().toString());
		 
		 List<String> lore = new ArrayList<String>();
		 if (x.hasItemMeta() && x.getItemMeta().hasLore()) {
			 if (x.getItemMeta().getLore().size() >= 1) {
				 for(String s : x.getItemMeta().getLore()) {
        			lore.add(s);
				 }
        		plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".lore", lore);
        	} else {
        		plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".lore", " ");
        	}
		 } 	else {
        	plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".lore", " ");
		 }
		 
		 List<String> leftc = new ArrayList<String>();
		 leftc.add("[close]");
		
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".left_click_commands", leftc);

		 List<String> rightc = new ArrayList<String>();
		
		 rightc.add("[player] help");
		 rightc.add("[close]");	
		 plugin.getConfig().set("DeluxeMenus.item.items." + counter + ".right_click_commands", rightc);
		
		 this.plugin.saveDefaultConfig();
		
		 this.plugin.saveConfig();
		
		 slot++;
		 counter++;
		 }
		
	}
	}
	public boolean completed() {
		return completed;
	}
}
