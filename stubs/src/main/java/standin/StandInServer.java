// Stand-in for the game server, not a real one: it loads a plug-in jar the way a server does, with
// one player online, and takes console lines: "/command" as the player types it in chat, "command"
// at the console, "click N" for the player's click on slot N of his open inventory, and "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

    public final Player player = new OnlinePlayer();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }
    };
    private final PrintStream out;
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final JavaPlugin plugin;
    private final Map<String, Object> commands;
    private Window openWindow;

    /** Loads the plug-in (a jar or a folder of classes) and enables it with plugins/<name>/ as its data folder. */
    @SuppressWarnings("unchecked")
    public StandInServer(File jar, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Bukkit.setServer(this);
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[0]), new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.handle(line == null ? "stop" : line));
    }

    /** Handles one console line; false once the server has stopped. */
    public boolean handle(String line) {
        boolean chat = line.startsWith("/");
        String[] words = (chat ? line.substring(1) : line).trim().split("\\s+");
        String name = words[0].toLowerCase();
        try {
            if (name.equals("stop")) {
                plugin.onDisable();
                return false;
            } else if (name.equals("click")) {
                click(Integer.parseInt(words[1]));
            } else if (commands.containsKey(name)) {
                // The result of onCommand is dropped, whereas a real server sends the command's
                // usage from plugin.yml when it is false.
                plugin.onCommand(chat ? player : console, new Command(name) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                out.println("Unknown command");
            }
        } catch (Exception e) {
            e.printStackTrace(out);
        }
        return true;
    }

    private void click(int slot) {
        if (openWindow == null) {
            out.println("No inventory is open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(openWindow, slot);
        callEvent(event);
        ItemStack item = openWindow.items[slot];
        if (!event.isCancelled() && item != null) {
            // An uncancelled click just empties the slot, whereas a real server moves the item
            // onto the player's cursor.
            openWindow.items[slot] = null;
            out.println("Player took " + describe(item) + " from slot " + slot);
        }
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        return item.getType() + (meta == null || meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"");
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found; Bukkit's loader also takes the listener's non-public
        // declared handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            // Handlers match by parameter type and run in registration order, whereas Bukkit
            // dispatches through the event class's HandlerList ordered by priority.
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (Exception e) {
                    // Handler errors print to System.err, not to out.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    @Override
    public Iterator<Recipe> recipeIterator() {
        return new ArrayList<>(recipes).iterator();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Window(owner, size, title);
    }

    @Override
    public int broadcastMessage(String message) {
        out.println(message);
        return 1;
    }

    private static class Window implements Inventory {

        private final InventoryHolder holder;
        private final ItemStack[] items;
        private final String title;

        Window(InventoryHolder holder, int size, String title) {
            this.holder = holder;
            this.items = new ItemStack[size];
            this.title = title;
        }

        @Override
        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }

        @Override
        public InventoryHolder getHolder() {
            return holder;
        }
    }

    private class OnlinePlayer implements Player {

        @Override
        public void sendMessage(String message) {
            out.println("Player sees: " + message);
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            openWindow = (Window) inventory;
            out.println("Player opened \"" + openWindow.title + "\" (" + openWindow.items.length + " slots)");
            for (int slot = 0; slot < openWindow.items.length; slot++) {
                if (openWindow.items[slot] != null) {
                    out.println("  slot " + slot + ": " + describe(openWindow.items[slot]));
                }
            }
            return new InventoryView() {};
        }
    }
}
