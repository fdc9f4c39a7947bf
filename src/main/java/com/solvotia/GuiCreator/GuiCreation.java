/*
 * Plugin entry point. It lets a player with guicreate.use fill a 54-slot chest titled with their
 * name, captures that chest when it is closed, and exports its contents to config.yml in a chosen
 * plugin's format. Inventories are held in the inv map keyed by player name. closeEvent fills the
 * map, leaveEvent empties it, and onCommand reads it both to reopen the chest and to pass it to
 * one exporter object per supported format. The expected order is /guicreate, place the items,
 * close the chest, then /guicreate create <plugin>.
 */
package com.solvotia.GuiCreator;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class GuiCreation extends JavaPlugin implements Listener {

	/**
	 * Registers this class for the close and quit events, along with a separate DeluxeMenus
	 * instance; commands use the deluxeObject field, not this instance.
	 */
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new DeluxeMenus(this), this);
		registerConfig();
	}
	private void registerConfig() {
		// Writes the bundled config.yml only if none exists yet, so the exporters have a file to
		// save into.
		saveDefaultConfig();
	}
	
	/**
	 * Maps a player name to the inventory captured from that player's GuiCreate chest. Each
	 * command branch checks this map before opening or exporting anything.
	 */
	HashMap<String, Inventory> inv = new HashMap<String, Inventory>();
	@EventHandler
	public void leaveEvent(PlayerQuitEvent e) {
		// Dropping the entry on quit means a captured inventory lasts only for that player's
		// session.
		if(inv.containsKey(e.getPlayer().getName())) {
			inv.remove(e.getPlayer().getName());
		}
	}
	@EventHandler
	public void closeEvent(InventoryCloseEvent e) {
		// An inventory is captured only when its title equals the closer's name, ignoring case;
		// the chest made by /guicreate is titled this way. Closing it again replaces the earlier
		// entry.
		if (e.getInventory().getName().equalsIgnoreCase(e.getPlayer().getName())) {
			 // Without the permission, closing the chest stores nothing and sends no message.
			 if (e.getPlayer().hasPermission("guicreate.use")) {
			inv.put(e.getPlayer().getName(), e.getInventory());
			e.getPlayer().sendMessage(ChatColor.GOLD + "§m---------------------------------------------");
			e.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + "Use Command /GuiCreate List - To list all possible plugins.");
			e.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + "Your GuiCreate inventory is saved until you logout.");
			e.getPlayer().sendMessage(ChatColor.GOLD + "§m---------------------------------------------");
			 }
		}
	}
	
	/**
	 * Each exporter is built when the plugin object is constructed and keeps a reference to it, so
	 * all of them write into this plugin's config.
	 */
	private DeluxeMenus deluxeObject = new DeluxeMenus(this);
	private CrazyCrates crazyObject = new CrazyCrates(this);
	private BossShopPro bossObject = new BossShopPro(this);
	private EssentialsKits essentialsObjects = new EssentialsKits(this);
	private ShopGUI ShopGUIObject = new ShopGUI(this);
	private SuperLobbyDeluxe superlObject = new SuperLobbyDeluxe(this);
	private ChestCommands chestObject = new ChestCommands(this);
	private DeluxeMenuSingle dmSingle = new DeluxeMenuSingle(this);
	private AutoSellChest autoSellObject = new AutoSellChest(this);
	private BossShopItems bosshopitemObject = new BossShopItems(this);
	private aSkyBlock skyblockObject = new aSkyBlock(this);
	private CratesPlus cratesplusObject = new CratesPlus(this);
	private BeastTokens beastObject = new BeastTokens(this);
	private InventoryShop inventoryShopObject = new InventoryShop(this);
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender,
            Command command, String label, String[] args) {	
		// Senders that are not players, or commands with another name, fall through to the final
		// return true without any effect.
		if (command.getName().equalsIgnoreCase("guicreate") && sender instanceof Player) {
		// Players without guicreate.use get no message; returning true also suppresses the usage
		// text.
		if (!sender.hasPermission("guicreate.use")) {
			return true;
		} else {
		// With no arguments, the player's captured inventory is reopened if one exists. Otherwise
		// a new empty chest is opened for the player to fill.
		if (args.length == 0) {
			if (inv.containsKey(sender.getName())) {
				((Player) sender).openInventory(inv.get(sender.getName()));
			} else {
			// 54 slots are six rows of nine. Using the sender's name as the title is what lets
			// closeEvent recognise this chest on close.
			Inventory gui = this.getServer().createInventory(null, 54, sender.getName());
				((Player) sender).openInventory(gui);
			}
		} else {
		if (args.length == 1 && !args[0].isEmpty()) {
			// list only prints the supported format names and an example; it changes no state.
			if (args[0].equalsIgnoreCase("list")) {
				sender.sendMessage(ChatColor.GOLD + "§m---------------------------------------------");
				sender.sendMessage(ChatColor.GOLD + "§lPlugin List");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "DeluxeMenus " + ChatColor.YELLOW + "| Menu Plugin (Multi Spaced Menu)");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "DeluxeMenusSingle " + ChatColor.YELLOW + "| Menu Plugin (Single Menu)");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "CrazyCrates " + ChatColor.YELLOW + "| Crate Plugin");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "BossShop " + ChatColor.YELLOW + "| Shop/Menu Plugin");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "ChestCommands " + ChatColor.YELLOW + "| Menu Plugin");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "ShopGUI " + ChatColor.YELLOW + "| Shop Plugin");
				
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "Essentials " + ChatColor.YELLOW + "| Kits");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "AutoSellChest " + ChatColor.YELLOW + "| ItemData");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "SuperLobby " + ChatColor.YELLOW + "| Menus");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "BossShopItems " + ChatColor.YELLOW + "| Shop Menus");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "aSkyBlock " + ChatColor.YELLOW + "| aSkyBlock's Shop Menu");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "CratesPlus " + ChatColor.YELLOW + "| CratesPlus's Crates");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "BeastTokens " + ChatColor.YELLOW + "| BeastTokens's Shop");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "InventoryShop " + ChatColor.YELLOW + "| InventoryShop's Shop");
				sender.sendMessage(ChatColor.GRAY + "- " + ChatColor.GOLD + "Example : /guicreate create shopgui");
				sender.sendMessage(ChatColor.GOLD + "§m---------------------------------------------"); 
			}
		}
		// create with no format name reopens the captured inventory so it can be edited before
		// exporting.
		if (args.length == 1 && !args[0].isEmpty()) {
			if (args[0].equalsIgnoreCase("create")){
				if (inv.containsKey(sender.getName())) {
					((Player) sender).openInventory(inv.get(sender.getName()));
				} else {
					sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");		
				}
			}
		}
		// create followed by a format name exports the captured inventory; the name is matched
		// case-insensitively by converting it to upper case.
		if (args.length == 2 && !args[0].isEmpty() && args[0].equalsIgnoreCase("create")  && !args[1].isEmpty()) {
			switch (args[1].toUpperCase()) {
			// Every case checks the map first, so an export only runs once the player has closed a
			// captured chest.
			case "CRAZYCRATES":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "CrazyCrates's Format Logged to file");
				crazyObject.CrazyLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());						
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "DELUXEMENUS":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "DeluxeMenu's Format Logged to file");
				deluxeObject.DeluxeLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());

				
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "DELUXEMENUSSINGLE":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "DeluxeMenuSingle's Format Logged to file");
				dmSingle.DeluxeLoggerSingle(inv.get(sender.getName()), ((Player) sender).getPlayer());

				
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "BOSSSHOP":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "BossShop's Format Logged to file");
				bossObject.BossShop(inv.get(sender.getName()), ((Player) sender).getPlayer());

				
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;		
			case "ESSENTIALS":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "EssentialsKits's Format Logged to file");
				essentialsObjects.EssentialsLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());

				
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;			
			case "SHOPGUI":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "SHOPGUI's Format Logged to file");
				ShopGUIObject.shopGUILogger(inv.get(sender.getName()), ((Player) sender).getPlayer());

				
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "CHESTCOMMANDS":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "ChestCommand's Format Logged to file");
				// ChestCommands and BeastTokens exporters receive only the inventory, without the
				// player.
				chestObject.chestLogger(inv.get(sender.getName()));

				
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}				
			break;
			// AUTOSELLCHEST and AUTOSELLER both reach the same exporter.
			case "AUTOSELLCHEST":
			case "AUTOSELLER":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "AutoSeller's Format Logged to file");
				autoSellObject.autoSellLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "SUPERLOBBY":
			if (inv.containsKey(sender.getName())) {
					sender.sendMessage(ChatColor.GREEN + "SuperLobby's Format Logged to file");
					superlObject.SuperLobbyLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());

					
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "BOSSSHOPITEMS":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "BossShopItems's Format Logged to file");
				bosshopitemObject.BossShopItemsLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "ASKYBLOCK":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "SkyBlock's MiniShop Format Logged to file");
				skyblockObject.SkyBlockLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "CRATESPLUS":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "CratesPlus's Crate Format Logged to file");
				cratesplusObject.cratespluslogger(inv.get(sender.getName()), ((Player) sender).getPlayer());
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "BEASTTOKENS":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "BeastTokens's Format Logged to file");
				beastObject.beastLogger(inv.get(sender.getName()));
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			case "INVENTORYSHOP":
			if (inv.containsKey(sender.getName())) {
				sender.sendMessage(ChatColor.GREEN + "InventoryShop's Format Logged to file");
				inventoryShopObject.InventoryShopLogger(inv.get(sender.getName()), ((Player) sender).getPlayer());
			} else {
				sender.sendMessage(ChatColor.RED + "Use /GuiCreate to register a inventory.");
			}
			break;
			// An unknown format name does nothing and sends no reply.
			default:
			break;
			}
		}	
		}
		
		return true;	
		}
		}
		return true;
	}
	
}
