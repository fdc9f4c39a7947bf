/*
 * Drives the GuiCreator plugin end to end on a server rooted in a fresh temporary folder. Each
 * test feeds one player scripted command and chest lines, then checks the chat text that player
 * received and the YAML written to plugins/GuiCreator/config.yml. play wraps a Player whose
 * sendMessage lines land in a byte buffer, export builds the usual open, fill, close, create
 * script on top of play, and config reads the file back along a dotted path. Because start builds
 * a new server before every test, nothing carries over between tests, while several play calls
 * within one test share one server.
 */
package com.solvotia.GuiCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Plays sessions on the stand-in server, which loads GuiCreation as plugin.yml names it. */
public class GuiCreationTest {
    /**
     * Expected reply to create when no chest is saved; the leading pair is what ChatColor.RED
     * prints through its toString.
     */
    private static final String REGISTER = "\u00a7cUse /GuiCreate to register a inventory.\n";

    /**
     * Gives each test its own empty root, so config.yml starts absent and is removed when the test
     * ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    @Before
    public void start() throws Exception {
        // The server lives under the temporary root, which is why configFile resolves against
        // folder.getRoot(); load must run before any play, and enablingWritesTheDefaultConfig
        // shows it already writes config.yml.
        server = new Server(folder.getRoot());
        server.load();
    }

    /** Plays the lines as a player, who quits at the end; returns what the player was sent. */
    private String play(boolean op, String... lines) throws Exception {
        // Autoflush and UTF-8 make every println reach the buffer with its section signs intact,
        // and decoding with the same charset keeps them.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        server.play(new Player("Steve", op, new PrintStream(out, true, "UTF-8")),
                new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString("UTF-8");
    }

    /** Lays the items out in /guicreate's chest, closes it and exports it for the plugin. */
    private String export(String plugin, String... puts) throws Exception {
        // For export("essentials", "put 0 STONE 1") the script is /guicreate, put 0 STONE 1,
        // close, /guicreate create essentials, all in one operator session, so the chest saved on
        // close still exists when create runs.
        List<String> lines = new ArrayList<>();
        lines.add("/guicreate");
        lines.addAll(Arrays.asList(puts));
        lines.add("close");
        lines.add("/guicreate create " + plugin);
        return play(true, lines.toArray(new String[0]));
    }

    /** The value at a dotted path of plugins/GuiCreator/config.yml. */
    private Object config(String path) throws Exception {
        Object value;
        // Throws if config.yml does not exist, which load normally prevents.
        try (Reader reader = Files.newBufferedReader(configFile().toPath(), StandardCharsets.UTF_8)) {
            value = new Yaml().load(reader);
        }
        // A missing key at any depth turns into null, as aPlayerWithoutPermissionGetsNothing
        // relies on for Shops. Lookups use string keys, so a YAML key such as 0 is found only if
        // the file stores it as a string. A list or scalar partway along the path raises
        // ClassCastException.
        for (String key : path.split("\\.")) {
            value = value == null ? null : ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    private File configFile() {
        return new File(folder.getRoot(), "plugins/GuiCreator/config.yml");
    }

    /**
     * Expected values go through the same parser, so comparisons are between maps and lists,
     * ignoring layout and key order; quoted keys like '0' stay strings to match the file.
     */
    private static Object yaml(String text) {
        return new Yaml().load(text);
    }

    @Test
    public void enablingWritesTheDefaultConfig() throws Exception {
        try (InputStream in = GuiCreation.class.getResourceAsStream("/config.yml")) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // resource, and the byte-for-byte comparison below then catches even whitespace
            // changes.
            String expected = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertEquals(expected, new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void closingTheChestSavesItUntilTheOperatorQuits() throws Exception {
        // The exported chest holds both slot 0 and slot 53, so the second /guicreate reopened the
        // chest saved by the first close instead of an empty one; each close prints the saved
        // banner once.
        String said = play(true, "/guicreate", "put 0 STONE 1", "close", "/guicreate", "put 53 DIRT 2", "close",
                "/guicreate create shopgui");
        String saved = "\u00a76\u00a7m---------------------------------------------\n"
                + "\u00a7dUse Command /GuiCreate List - To list all possible plugins.\n"
                + "\u00a7dYour GuiCreate inventory is saved until you logout.\n"
                + "\u00a76\u00a7m---------------------------------------------\n";
        assertEquals(saved + saved + "\u00a7aSHOPGUI's Format Logged to file\n", said);
        assertEquals("STONE", config("Shops.items.x.0.item.material"));
        assertEquals("DIRT", config("Shops.items.x.53.item.material"));
        // A new play call is a new session after the previous player quit, so the saved chest is
        // gone and create asks for a chest again.
        assertEquals(REGISTER, play(true, "/guicreate create shopgui"));
    }

    @Test
    public void aPlayerWithoutPermissionGetsNothing() throws Exception {
        // Player.hasPermission returns the op flag, so a non-operator gets no reply to any
        // subcommand and no Shops section is written.
        assertEquals("", play(false, "/guicreate", "/guicreate list", "/guicreate create shopgui"));
        assertNull(config("Shops"));
    }

    @Test
    public void listNamesEveryFormat() throws Exception {
        String said = play(true, "/guicreate list");
        assertTrue(said.contains("\u00a76\u00a7lPlugin List\n"));
        for (String name : new String[] {"DeluxeMenus", "CrazyCrates", "AutoSellChest", "CratesPlus", "BeastTokens",
                "InventoryShop"}) {
            assertTrue(name, said.contains("\u00a76" + name + " "));
        }
    }

    @Test
    public void createReopensTheSavedChestOrAsksForOne() throws Exception {
        // With nothing saved, create answers the same way whether or not a format is named.
        assertEquals(REGISTER + REGISTER, play(true, "/guicreate create", "/guicreate create crazycrates"));
        // Bare create reopens the saved chest, so DIRT joins STONE, and the kit lists them in slot
        // order.
        play(true, "/guicreate", "put 0 STONE 1", "close", "/guicreate create", "put 1 DIRT 2", "close",
                "/guicreate create essentials");
        assertEquals(Arrays.asList("STONE 1", "DIRT 2"), config("Kits.1.items"));
    }

    @Test
    public void crazyCratesTakesEveryItemAfterAGap() throws Exception {
        // Items sit in slots 1 and 5 yet become prizes '0' and '1', numbered by order found rather
        // than by slot; DIAMOND:2 becomes DisplayItem 264:2 from Material's id.
        export("crazycrates", "put 1 DIAMOND:2 3 Prize | shiny", "put 5 STONE 1");
        assertEquals(yaml("{'0': {DisplayName: '&cPrize', DisplayItem: '264:2', DisplayAmount: 3, MaxRange: 100,"
                + " Chance: 10, Firework: false, Glowing: false, Lore: [shiny], Commands: [' ']},"
                + " '1': {DisplayName: '&cSTONE', DisplayItem: '1:0', DisplayAmount: 1, MaxRange: 100,"
                + " Chance: 10, Firework: false, Glowing: false, Lore: ' ', Commands: [' ']}}"),
                config("CrazyCrates.Prizes"));
    }

    @Test
    public void deluxeMenusWritesItsOwnLoreForAnItemWithout() throws Exception {
        export("deluxemenus", "put 2 DIAMOND_SWORD 1", "put 4 SKULL_ITEM:3 1 Menu | a");
        assertEquals(yaml("{'0': {material: 276, data: 0, amount: 1, slot: 2, priority: 2,"
                + " display_name: DIAMOND_SWORD, lore: ' ', left_click_commands: ['[close]'],"
                + " right_click_commands: ['[player] help', '[close]']},"
                + " '1': {material: 'head;%player_name%', data: 3, amount: 1, slot: 4, priority: 2,"
                + " display_name: SKULL_ITEM, lore: [a], left_click_commands: ['[close]'],"
                + " right_click_commands: ['[player] help', '[close]']}}"), config("DeluxeMenus.item.items"));
        assertNull(config("CrazyCrates"));
    }

    @Test
    public void deluxeMenusSingle() throws Exception {
        export("deluxemenussingle", "put 1 BOOK 1 Rules | read");
        assertEquals(yaml("{'0': {material: 340, data: 0, amount: 1, slot: 1, priority: 2, display_name: Rules,"
                + " lore: [read], left_click_commands: ['[close]'], right_click_commands: ['[player] help', '[close]']}}"),
                config("DeluxeMenuSingle"));
    }

    @Test
    public void bossShop() throws Exception {
        // Chest slot 1 becomes key '2' and InventoryLocation 2, one past the slot.
        export("bossshop", "put 1 BREAD 4");
        assertEquals(yaml("{'2': {RewardType: item, PriceType: money, Price: 10, Reward: ['type:BREAD', 'amount:4'],"
                + " MenuItem: ['type:BREAD', 'amount:4', 'lore:&eClick here to buy this item for $%price%'],"
                + " Message: '&fYou have received %reward%!', InventoryLocation: 2}}"), config("BossShop"));
    }

    @Test
    public void essentialsKit() throws Exception {
        export("essentials", "put 0 STONE 1", "put 3 DIRT 2");
        assertEquals(yaml("{'1': {delay: 200, items: [STONE 1, DIRT 2]}}"), config("Kits"));
    }

    @Test
    public void shopGui() throws Exception {
        // WOOL:14 splits into material WOOL and damage 14, and the chest slot is kept as both key
        // and slot.
        export("shopgui", "put 3 WOOL:14 2");
        assertEquals(yaml("{'3': {type: item, item: {material: WOOL, damage: 14, quantity: 2}, buyPrice: 10,"
                + " sellPrice: 10, slot: 3}}"), config("Shops.items.x"));
    }

    @Test
    public void chestCommands() throws Exception {
        export("chestcommands", "put 10 COMPASS 1 | Go");
        // Slot 10 in a nine-wide chest is row 1, column 1 counted from zero (10 = 1 × 9 + 1),
        // written one-based as POSITION-X 2 and POSITION-Y 2; the section name carries the slot.
        assertEquals(yaml("{COMMAND: spawn, NAME: '&dCOMPASS', LORE: [Go], ID: 'COMPASS:0', AMOUNT: 1,"
                + " KEEP-OPEN: false, POSITION-X: 2, POSITION-Y: 2}"), config("ChestCmds10"));
    }

    @Test
    public void autoSellChestLogsPricesFromDisplayNames() throws Exception {
        // The display name must be a number: 250 becomes DIAMOND's price, while cheap makes STONE
        // fail with the message checked below and leaves no entry.
        String said = export("autosellchest", "put 1 DIAMOND 1 250", "put 2 STONE 1 cheap");
        assertEquals(yaml("{DIAMOND: {price: 250}}"), config("ItemPrices"));
        assertTrue(said.endsWith("\u00a7cA item failed to log due to : No price set in display name\n"));
    }

    @Test
    public void superLobby() throws Exception {
        // Slot 2 is written one-based as slot 3, and id 20 comes from Material.GLASS.
        export("superlobby", "put 2 GLASS:3 1");
        assertEquals(yaml("{'1': {name: '&dGLASS', lore: ['&eLoreExample'], id: 20, data-value: 3, slot: 3,"
                + " commands: ['open: shop']}}"), config("SUPERLOBBY.items"));
    }

    @Test
    public void bossShopItems() throws Exception {
        export("bossshopitems", "put 0 DIAMOND_SWORD:5 1");
        assertEquals(yaml("{'1': {Worth: 3, PriceBuy: 6, Item: ['type:DIAMOND_SWORD', 'amount:1', 'durability:5']}}"),
                config("itemshop"));
    }

    @Test
    public void aSkyBlockShop() throws Exception {
        // Key item0 counts items from zero regardless of the slot they sit in.
        export("askyblock", "put 7 LOG 16");
        assertEquals(yaml("{item0: {material: LOG, quantity: 16, sellprice: 5, price: 50, description: ''}}"),
                config("items"));
    }

    @Test
    public void cratesPlus() throws Exception {
        export("cratesplus", "put 0 EMERALD 2 Gem | rare", "put 1 GOLD_INGOT:1 1");
        assertEquals(yaml("{'0': {Type: ITEM, Item Type: EMERALD, Item Data: 0, Percentage: 15, Name: Gem, Amount: 2,"
                + " Lore: [rare]}, '1': {Type: ITEM, Item Type: GOLD_INGOT, Item Data: 1, Percentage: 15,"
                + " Name: GOLD_INGOT, Amount: 1}}"), config("Crates.CrateName.Winnings"));
    }

    @Test
    public void beastTokens() throws Exception {
        String said = export("beasttokens", "put 1 PAPER 3");
        assertTrue(said.endsWith("\u00a7aBeastTokens's Format Logged to file\n"));
        assertEquals(yaml("{'2': {Item: PAPER, Data: 0, Amount: 3, DisplayName: ' ', Price: 1, Lore: ['&dLoreExample'],"
                + " Commands: [' ', ' '], rCommands: [' ']}}"), config("BeastTokens.shop"));
    }

    @Test
    public void inventoryShop() throws Exception {
        String said = export("inventoryshop", "put 0 BREAD 1", "put 5 BOOK 2");
        assertTrue(said.endsWith("\u00a7aInventoryShop's Format Logged to file\n"));
        assertEquals(yaml("{name: '&e&lShopName', rows: 8, command: shopname, items: [BREAD 7 6, BOOK 7 6]}"),
                config("ShopName"));
    }
}
