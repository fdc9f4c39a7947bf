/*
 * Writes a Bukkit inventory's contents into the plugin config under "items", replacing any
 * previous entries. Each occupied slot becomes one entry, numbered in slot order, with its
 * material, amount and fixed prices, saved as it goes.
 */
package com.solvotia.GuiCreator;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class aSkyBlock implements Listener  {
	private GuiCreation plugin;
	private int counter;
	
	public aSkyBlock(GuiCreation plugin)
	{
		this.plugin = plugin;
	}
	
	public void SkyBlockLogger(Inventory inv, Player player)
	{
		// Numbering restarts at item0 on every call.
		counter = 0;
		// Clearing the whole section first keeps entries from an earlier, larger inventory from
		// remaining.
		plugin.getConfig().set("items", null);
		plugin.saveDefaultConfig();
		plugin.saveConfig();
		for (ItemStack x : inv)
		{
			// Empty slots are skipped without advancing counter, so stacks in slots 0 and 3 become
			// item0 and item1.
			if (x != null)
			{
				int amount = x.getAmount();
				plugin.getConfig().set("items.item"+counter, null);
				plugin.getConfig().set("items.item"+counter+".material", x.getType().toString());
				plugin.getConfig().set("items.item"+counter+".quantity", amount);
				// Every item gets the same sellprice 5 and price 50.
				plugin.getConfig().set("items.item"+counter+".sellprice", 5);
				plugin.getConfig().set("items.item"+counter+".price", 50);
				plugin.getConfig().set("items.item"+counter+".description", "");
				plugin.saveDefaultConfig();
				plugin.saveConfig();
				counter++;
			}
		}
			
	}
}
