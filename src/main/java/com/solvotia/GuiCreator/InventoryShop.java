/*
 * Writes a saved inventory as a single shop under ShopName in config.yml, with one "MATERIAL 7 6"
 * line per non-empty slot. The shop's name, rows and command are fixed values and are written
 * again on every item.
 */
package com.solvotia.GuiCreator;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryShop implements Listener {

	private GuiCreation plugin;
	
	public InventoryShop(GuiCreation plugin) {
		this.plugin = plugin;
	}
	
	public void InventoryShopLogger(Inventory inv, Player player)
    {
		// If the inventory is empty, the loop writes nothing, so ShopName stays absent after this
		// save.
		plugin.getConfig().set("ShopName", null);
		this.plugin.saveDefaultConfig();
		this.plugin.saveConfig();
		for(ItemStack x : inv) {
			if (x == null) {
				continue;
			}
			plugin.getConfig().set("ShopName.name", "&e&lShopName");
			plugin.getConfig().set("ShopName.rows", 8);
			plugin.getConfig().set("ShopName.command", "shopname");
			// Appending to the list read back from the config grows the items list across
			// iterations. Example: stone then dirt gives STONE 7 6 and DIRT 7 6.
			List<String> lore = plugin.getConfig().getStringList("ShopName.items");
			lore.add("" + x.getType().toString() + " 7 6");
			plugin.getConfig().set("ShopName.items", lore);
			
			this.plugin.saveConfig();
			
		}
		
	}

}
