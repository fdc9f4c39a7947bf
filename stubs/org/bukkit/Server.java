// Stand-in for a Minecraft server and its Bukkit API (see README): it loads the plugin that plugin.yml names,
// then plays one player from standard input. Not a game server: no world, no network.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Set<String> commands = new HashSet<>();
    private final File root;
    private JavaPlugin plugin;

    /** A server whose plugins keep their data under root/plugins/. */
    public Server(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load();
        server.play(new Player("Steve", true, System.out),
                new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public String getVersion() {
        // A fixed text here, while Bukkit reports the version of the server that is actually
        // running.
        return "git-Spigot-stand-in (MC: 1.12.2)";
    }

    /**
     * The owner is ignored here, while in Bukkit the new inventory's holder is the owner passed
     * in.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    /** Creates the class that plugin.yml names as main, gives it plugins/<name>/ and enables it. */
    @SuppressWarnings("unchecked")
    public void load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands.addAll(((Map<String, Object>) description.get("commands")).keySet());
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    /** Takes the player's lines until quit or the end of input, then the player quits. */
    public void play(Player player, BufferedReader in) throws Exception {
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            line = line.trim();
            Inventory open = player.getOpenInventory();
            if (line.startsWith("/")) {
                String[] words = line.substring(1).split(" ");
                if (commands.contains(words[0].toLowerCase())) {
                    plugin.onCommand(player, new Command(words[0].toLowerCase()), words[0],
                            Arrays.copyOfRange(words, 1, words.length));
                } else {
                    player.sendMessage("Unknown command. Type \"/help\" for help.");
                }
            } else if (line.startsWith("put ") && open != null) {
                try {
                    put(open, line);
                } catch (RuntimeException e) {
                    player.sendMessage("Cannot put that item: " + e);
                }
            } else if (line.equals("close") && open != null) {
                player.closeInventory();
                pluginManager.callEvent(new InventoryCloseEvent(player, open));
            } else if (!line.isEmpty()) {
                player.sendMessage("Type /<command>, quit, or with an inventory open:"
                        + " put <slot> <material>[:<data>] <amount> [name] [| lore]... or close");
            }
        }
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    /** Lays an item into a slot, as dragging it there does: put <slot> <material>[:<data>] <amount> [name] [| lore]... */
    private static void put(Inventory inventory, String line) {
        String[] parts = line.split("\\|");
        String[] words = parts[0].trim().split(" ", 5);
        String[] type = words[2].split(":");
        ItemStack item = new ItemStack(Material.valueOf(type[0].toUpperCase()), Integer.parseInt(words[3]),
                type.length > 1 ? Short.parseShort(type[1]) : 0);
        if (words.length > 4) {
            item.getItemMeta().setDisplayName(words[4]);
        }
        if (parts.length > 1) {
            List<String> lore = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                lore.add(parts[i].trim());
            }
            item.getItemMeta().setLore(lore);
        }
        inventory.setItem(Integer.parseInt(words[1]), item);
    }
}
