/*
 * Writes the items of a saved inventory as one Essentials-style kit under Kits in config.yml. Each
 * non-empty slot adds a "MATERIAL amount" line to the kit's item list.
 */
package com.solvotia.GuiCreator;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EssentialsKits implements Listener {

	private GuiCreation plugin;
	
	public EssentialsKits(GuiCreation plugin) {
		this.plugin = plugin;
	}

	private int counter;
	public void EssentialsLogger(Inventory inv, Player player)
	{
		counter = 0;
		plugin.getConfig().set("Kits", null);
		this.plugin.saveDefaultConfig();
		this.plugin.saveConfig();
		// counter is raised to 1 once, before the loop, so every item lands in the same kit,
		// Kits.1. Example: 3 stone and 1 diamond sword give items STONE 3 and DIAMOND_SWORD 1 with
		// delay 200.
		counter++;
		for(ItemStack x : inv) {
			if (x == null) {
				continue;
			}
			
			int amount = x.getAmount();
			
			plugin.getConfig().set("Kits." + counter + ".delay", 200);
			
			
			// Reading the list back and appending to it grows the kit's list item by item.
			List<String> list = plugin.getConfig().getStringList("Kits." + counter + ".items");
			list.add("" + x.getType().toString() + " " + amount);
			plugin.getConfig().set("Kits." + counter + ".items", list);
			
			plugin.getConfig().addDefault("Kits." + counter + ".items", list);
			this.plugin.saveDefaultConfig();
			
			this.plugin.saveConfig();
			
		}
	}
}
