/*
 * Registers extra shaped crafting recipes when the plugin starts, shows them in a 36-slot menu,
 * and answers clicks in that menu by broadcasting each recipe's grid as chat text. onEnable loads
 * data.yml into the shared static config, builds each ShapedRecipe under a string key there, and
 * hands it to the server; it then registers this class and GUIManager as listeners and registers
 * two inventory builders by id. The /craft command opens the "craftable" menu, and onGUIClick maps
 * clicked slot numbers back to recipe printouts, so the slot numbers in the builder and the
 * handler must stay in step. onDisable writes the config back to data.yml.
 */
package vb.$craftable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point and event listener, with static helpers that other classes reach through
 * getInstance.
 */
public class PluginMain extends JavaPlugin implements Listener {

    /**
     * Set in onEnable and never cleared, so it is null until the server enables the plugin.
     */
    private static PluginMain instance;
    /**
     * Shared key-value store loaded from data.yml; onEnable also uses it to hold each recipe under
     * a name while the recipe is configured.
     */
    public static YamlConfiguration PERSISTENT_VARIABLES;

    @Override
    public void onEnable() {
        // Assigned first so that anything calling getInstance during the rest of startup already
        // sees this plugin.
        instance = this;
        // Registering this object is what lets onGUIClick receive GUIClickEvent.
        getServer().getPluginManager().registerEvents(this, this);
        // YamlConfiguration.loadConfiguration gives an empty configuration when data.yml does not
        // exist yet, so a first start still has a usable store.
        PERSISTENT_VARIABLES = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "data.yml"));
        // Recipes are split into three try blocks: an exception skips only the rest of its own
        // block, and the later blocks still run.
        try {
            // make horse armors
            PERSISTENT_VARIABLES.set("DiamondHorseArmor", new ShapedRecipe(new ItemStack(Material.DIAMOND_HORSE_ARMOR)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("DiamondHorseArmor")).shape("aab", "bcb", "bbb");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("DiamondHorseArmor")).setIngredient("a".charAt(0), Material.YELLOW_DYE);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("DiamondHorseArmor")).setIngredient("b".charAt(0), Material.DIAMOND);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("DiamondHorseArmor")).setIngredient("c".charAt(0), Material.SADDLE);
            // Each shape string is one grid row, top to bottom, and each letter is bound by
            // setIngredient (the char comes from "a".charAt(0) and so on). Diamond armor traced:
            // "aab" is yellow dye, yellow dye, diamond; "bcb" is diamond, saddle, diamond; "bbb"
            // is three diamonds, which matches the slot 17 printout in onGUIClick. addRecipe comes
            // after the shape and every ingredient are set.
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("DiamondHorseArmor"));
            // Same grid as the diamond armor, with red dye and gold ingots. Its printout is under
            // slot 16.
            PERSISTENT_VARIABLES.set("GoldHorseArmor", new ShapedRecipe(new ItemStack(Material.GOLDEN_HORSE_ARMOR)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("GoldHorseArmor")).shape("aab", "bcb", "bbb");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("GoldHorseArmor")).setIngredient("a".charAt(0), Material.RED_DYE);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("GoldHorseArmor")).setIngredient("b".charAt(0), Material.GOLD_INGOT);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("GoldHorseArmor")).setIngredient("c".charAt(0), Material.SADDLE);
            // Each armor key is overwritten here on every enable, so any value loaded from
            // data.yml under the same key is replaced.
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("GoldHorseArmor"));
            // Black dye and iron ingots in the same grid; its printout is under slot 15.
            PERSISTENT_VARIABLES.set("IronHorseArmor", new ShapedRecipe(new ItemStack(Material.IRON_HORSE_ARMOR)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IronHorseArmor")).shape("aab", "bcb", "bbb");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IronHorseArmor")).setIngredient("a".charAt(0), Material.BLACK_DYE);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IronHorseArmor")).setIngredient("b".charAt(0), Material.IRON_INGOT);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IronHorseArmor")).setIngredient("c".charAt(0), Material.SADDLE);
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("IronHorseArmor"));
        } catch(Exception e) { e.printStackTrace(); }
        // make chainmail armor
        try { PERSISTENT_VARIABLES.set("ChainmailHelmet", new ShapedRecipe(new ItemStack(Material.CHAINMAIL_HELMET)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailHelmet")).shape("aba", "aza", "zzz");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailHelmet")).setIngredient("a".charAt(0), Material.IRON_INGOT); 
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailHelmet")).setIngredient("b".charAt(0), Material.CHAIN);
            // The letter z appears in the shape but gets no setIngredient, so its cells stay
            // empty. "aba", "aza", "zzz" gives iron, chain, iron / iron, empty, iron / an empty
            // bottom row, which the slot 10 printout shows as "-".
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("ChainmailHelmet"));
            // Chestplate grid: iron, empty, iron on top, then two rows of chain, iron, chain.
            PERSISTENT_VARIABLES.set("ChainmailChestplate", new ShapedRecipe(new ItemStack(Material.CHAINMAIL_CHESTPLATE)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailChestplate")).shape("aza", "bab", "bab");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailChestplate")).setIngredient("a".charAt(0), Material.IRON_INGOT);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailChestplate")).setIngredient("b".charAt(0), Material.CHAIN);
            // Its printout is under slot 11.
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("ChainmailChestplate"));
            // Leggings grid: iron, chain, iron / chain, empty, chain / iron, empty, iron, matching
            // slot 12.
            PERSISTENT_VARIABLES.set("ChainmailLeggings", new ShapedRecipe(new ItemStack(Material.CHAINMAIL_LEGGINGS)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailLeggings")).shape("aba", "bzb", "aza");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailLeggings")).setIngredient("a".charAt(0), Material.IRON_INGOT);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailLeggings")).setIngredient("b".charAt(0), Material.CHAIN);
            // Shares the horse armor block's rule: if this addRecipe throws, the boots, leather,
            // totem and name tag below are not added.
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("ChainmailLeggings"));
            // The top row "zzz" is fully empty, so the boots use only the lower two rows; slot 13
            // prints this layout.
            PERSISTENT_VARIABLES.set("ChainmailBoots", new ShapedRecipe(new ItemStack(Material.CHAINMAIL_BOOTS)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailBoots")).shape("zzz", "aza", "bzb");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailBoots")).setIngredient("a".charAt(0), Material.IRON_INGOT);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("ChainmailBoots")).setIngredient("b".charAt(0), Material.CHAIN);
            // Boots recipe registered.
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("ChainmailBoots"));
            // make leather recipe
            PERSISTENT_VARIABLES.set("Leather", new ShapedRecipe(new ItemStack(Material.LEATHER)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("Leather")).shape("aaa", "aaa", "aaa");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("Leather")).setIngredient("a".charAt(0), Material.ROTTEN_FLESH); 
            // All nine cells take rotten flesh, so a full grid of nine makes one leather (slot 29
            // printout).
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("Leather"));
            // make totem of undying
            PERSISTENT_VARIABLES.set("Totem", new ShapedRecipe(new ItemStack(Material.TOTEM_OF_UNDYING)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("Totem")).shape("aba", "bcb", "aba");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("Totem")).setIngredient("a".charAt(0), Material.BLAZE_POWDER);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("Totem")).setIngredient("b".charAt(0), Material.GOLD_BLOCK);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("Totem")).setIngredient("c".charAt(0), Material.EMERALD_BLOCK);
            // Totem grid: blaze powder in the corners, gold blocks on the edges, an emerald block
            // in the center (slot 30 printout).
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("Totem"));
            // make name tag
            PERSISTENT_VARIABLES.set("NameTag", new ShapedRecipe(new ItemStack(Material.NAME_TAG)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("NameTag")).shape("azz", "bzz", "czz");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("NameTag")).setIngredient("a".charAt(0), Material.STRING);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("NameTag")).setIngredient("b".charAt(0), Material.PAPER);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("NameTag")).setIngredient("c".charAt(0), Material.INK_SAC);
            // Only the left column holds items, string over paper over ink sac; the other six
            // cells are the unset z (slot 31 printout).
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("NameTag"));
        } catch(Exception e) { e.printStackTrace(); }
        // make experience bottle, enchanted golden apple and ice block
        try { PERSISTENT_VARIABLES.set("expBottle", new ShapedRecipe(new ItemStack(Material.EXPERIENCE_BOTTLE)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("expBottle")).shape("zaz", "bcb", "zbz");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("expBottle")).setIngredient("a".charAt(0), Material.GLOWSTONE_DUST); 
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("expBottle")).setIngredient("b".charAt(0), Material.GOLD_INGOT); 
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("expBottle")).setIngredient("c".charAt(0), Material.BEETROOT); 
            // Experience bottle grid: glowstone dust top middle, gold ingots left and right of a
            // beetroot, gold bottom middle, with empty corners (slot 28 printout).
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("expBottle"));
            // Uses the experience bottle produced above as its ingredient, so the two recipes
            // chain.
            PERSISTENT_VARIABLES.set("EnchGoldenApple", new ShapedRecipe(new ItemStack(Material.ENCHANTED_GOLDEN_APPLE)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("EnchGoldenApple")).shape("zaz", "aba", "zaz");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("EnchGoldenApple")).setIngredient("a".charAt(0), Material.EXPERIENCE_BOTTLE); 
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("EnchGoldenApple")).setIngredient("b".charAt(0), Material.GOLDEN_APPLE); 
            // Four experience bottles around a golden apple, with empty corners (slot 19
            // printout).
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("EnchGoldenApple"));
            // Eight snowballs around a water bucket in the center (slot 1 printout).
            PERSISTENT_VARIABLES.set("IceBlock", new ShapedRecipe(new ItemStack(Material.ICE)));
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IceBlock")).shape("aaa", "aba", "aaa");
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IceBlock")).setIngredient("a".charAt(0), Material.SNOWBALL);
            ((ShapedRecipe)PERSISTENT_VARIABLES.get("IceBlock")).setIngredient("b".charAt(0), Material.WATER_BUCKET);
            // Last recipe; nothing in this method later reads these config entries back.
            Bukkit.addRecipe((Recipe)PERSISTENT_VARIABLES.get("IceBlock"));
        } catch(Exception e) { e.printStackTrace(); }
        // done making recipes         
        getServer().getPluginManager().registerEvents(GUIManager.getInstance(), this);
        // Builder for the main menu. It ignores guiPlayer, so every player gets the same layout,
        // and it returns null if building throws. 36 slots make four rows of nine: slot = row * 9
        // + column, so slot 19 is row 2, column 1.
        GUIManager.getInstance().register("craftable", (guiPlayer) -> {
            try {
                // Create GUI inventory
                Inventory guiInventory = Bukkit.createInventory(new GUIIdentifier("craftable"), 36, "Craftable GUI");
                // MAKE:    ice block
                guiInventory.setItem(0, getNamedItem(Material.OAK_SIGN, ChatColor.translateAlternateColorCodes('&', "&e&lBLOCKS &8&l>>")));
                // Slot numbers here must match the checks in onGUIClick. The ice block sits at
                // slot 1, right of the row 0 sign at slot 0.
                guiInventory.setItem(1, getNamedItem(Material.ICE, ChatColor.translateAlternateColorCodes('&', "&3&lIce Block &8(&av1.3.1&8)")));
                // MAKE:    chainmail armor
                guiInventory.setItem(9, getNamedItem(Material.OAK_SIGN, ChatColor.translateAlternateColorCodes('&', "&3&lARMOR &8&l>>")));
                // Row 1 starts at slot 9 with a sign, and the four chainmail pieces fill slots 10
                // to 13.
                guiInventory.setItem(10, getNamedItem(Material.CHAINMAIL_HELMET, ChatColor.translateAlternateColorCodes('&', "&3&lChainmail Helmet &8(&av1.0.0&8)")));
                guiInventory.setItem(11, getNamedItem(Material.CHAINMAIL_CHESTPLATE, ChatColor.translateAlternateColorCodes('&', "&3&lChainmail Chestplate &8(&av1.0.0&8)")));
                guiInventory.setItem(12, getNamedItem(Material.CHAINMAIL_LEGGINGS, ChatColor.translateAlternateColorCodes('&', "&3&lChainmail Leggings &8(&av1.0.0&8)")));
                guiInventory.setItem(13, getNamedItem(Material.CHAINMAIL_BOOTS, ChatColor.translateAlternateColorCodes('&', "&3&lChainmail Boots &8(&av1.0.0&8)")));
                // MAKE:    horse armor 
                guiInventory.setItem(14, getNamedItem(Material.OAK_SIGN, ChatColor.translateAlternateColorCodes('&', "&3&lHORSE ARMOR &8&l>>")));
                // A second sign at slot 14 splits row 1, so the horse armor takes slots 15 to 17
                // of the same row.
                guiInventory.setItem(15, getNamedItem(Material.IRON_HORSE_ARMOR, ChatColor.translateAlternateColorCodes('&', "&3&lIron Horse Armor &8(&av1.2.0&8)")));
                guiInventory.setItem(16, getNamedItem(Material.GOLDEN_HORSE_ARMOR, ChatColor.translateAlternateColorCodes('&', "&3&lGolden Horse Armor &8(&av1.2.0&8)")));
                guiInventory.setItem(17, getNamedItem(Material.DIAMOND_HORSE_ARMOR, ChatColor.translateAlternateColorCodes('&', "&3&lDiamond Horse Armor &8(&av1.2.0&8)")));
                // MAKE:    special food like enchanted golden apple
                guiInventory.setItem(18, getNamedItem(Material.OAK_SIGN, ChatColor.translateAlternateColorCodes('&', "&3&lFOOD &8&l>>")));
                // Row 2 holds only the sign at 18 and the apple at 19.
                guiInventory.setItem(19, getNamedItem(Material.ENCHANTED_GOLDEN_APPLE, ChatColor.translateAlternateColorCodes('&', "&3&lEnchanted Golden Apple &8(&av1.2.0&8)")));
                // MAKE:    other misc. recipes
                guiInventory.setItem(27, getNamedItem(Material.OAK_SIGN, ChatColor.translateAlternateColorCodes('&', "&3&lMISC &8&l>>")));
                // Row 3 starts at 27; the misc items fill slots 28 to 31.
                guiInventory.setItem(28, getNamedItem(Material.EXPERIENCE_BOTTLE, ChatColor.translateAlternateColorCodes('&', "&3&lExperience Bottle &8(&av1.2.0&8)")));
                guiInventory.setItem(29, getNamedItem(Material.LEATHER, ChatColor.translateAlternateColorCodes('&', "&3&lLeather &8(&av2.0.0&8)")));
                guiInventory.setItem(30, getNamedItem(Material.TOTEM_OF_UNDYING, ChatColor.translateAlternateColorCodes('&', "&3&lTotem Of Undying &8(&av2.0.0&8)")));
                guiInventory.setItem(31, getNamedItem(Material.NAME_TAG, ChatColor.translateAlternateColorCodes('&', "&3&lName Tag &8(&av2.0.0&8)")));
                // Slots with no setItem call stay empty, and a click there matches no case in
                // onGUIClick.
                return guiInventory;
            } catch(Exception e) { e.printStackTrace(); return null; }
        }, true);
        // Builder for a second, nine-slot menu that holds no items; onGUIClick only reacts to the
        // "craftable" id, so its clicks print nothing.
        GUIManager.getInstance().register("craftblocks", (guiPlayer) -> {
            try {
                // Create GUI inventory
                return Bukkit.createInventory(new GUIIdentifier("craftblocks"), 9, "Craftable GUI - BLOCKS");
            } catch(Exception e) { e.printStackTrace(); return null; }
        }, true);
    }

    /**
     * Writes the shared config back to the same data.yml path it was loaded from in onEnable. A
     * failed write is only printed, so the plugin still disables.
     */
    @Override
    public void onDisable() {
        // save the persistent data yaml
        try { PERSISTENT_VARIABLES.save(new File(getDataFolder(), "data.yml")); }
        catch(IOException e) { e.printStackTrace(); }
    }

    

    /**
     * Handles both commands by name. Every branch returns true, so the server never falls back to
     * a command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] commandArgs) {
        // Command names are compared ignoring case.
        if(command.getName().equalsIgnoreCase("craft")) {
            // The cast needs a Player sender; any other sender makes it throw, and the catch
            // prints the error instead of opening the menu.
            try { GUIManager.getInstance().open("craftable", (Player)commandSender); } catch(Exception e) { e.printStackTrace(); }
            return true;
        } else if(command.getName().equalsIgnoreCase("craftable")) {
            try {
                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lCraftable &8> &7You are currently using version &32.1.0"));
                commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lCraftable &8> &7Support: &b&ohttps://support.example/craftable"));
            } catch(Exception e) { e.printStackTrace(); }
            return true;
        } else if(command.getName().equalsIgnoreCase("")) {
            return true;
        }
        return true;
    }
    public static void procedure(String procedure, List procedureArgs) throws Exception {}

    public static Object function(String function, List functionArgs) throws Exception { return null; }




    /**
     * Turns any value into a List. An existing List comes back as the same object, not a copy, so
     * changes to the result reach the caller's list. A null argument fails every instanceof test
     * and then throws NullPointerException at getClass.
     */
    public static List createList(Object obj) {
        if(obj instanceof List) {
            return (List)obj;
        }
        List list = new ArrayList();
        // Arrays go through java.lang.reflect.Array so primitive arrays work too: new int[]{1, 2}
        // becomes a list of the boxed Integers 1 and 2.
        if(obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for(int i = 0; i < length; i++) {
                list.add(Array.get(obj, i));
            }
            return list;
        }
        // A Collection is copied element by element, and an Iterator is drained, so after the call
        // it has no elements left.
        if(obj instanceof Collection) {
            list.addAll((Collection)obj);
        } else if(obj instanceof Iterator) {
            ((Iterator)obj).forEachRemaining(list::add);
        } else {
            // Any other single object becomes a one-element list.
            list.add(obj);
        }
        return list;
    }

    /**
     * Copies a file bundled on the classpath into the plugin's data folder at the same relative
     * path. For example, "lang/en.yml" creates the data folder's lang directory and copies
     * /lang/en.yml into it. It calls getInstance, so it can only run after onEnable.
     */
    public static void createResourceFile(String path) {
	    Path file = PluginMain.getInstance().getDataFolder().toPath().resolve(path);
	    // Files.notExists is false both when the file exists and when its existence cannot be
	    // determined, so in either case nothing is copied and an existing file is never
	    // overwritten.
	    if (!Files.notExists(file)) {
	        return;
	    }
	    // The leading slash makes the lookup start at the classpath root instead of this class's
	    // package.
	    try (InputStream inputStream = PluginMain.class.getResourceAsStream("/" + path)){
	        // Parent folders are created first because Files.copy does not create them.
	        Files.createDirectories(file.getParent());
	        Files.copy(inputStream, file);
	    } catch (IOException e) {
	        // An I/O failure is only printed; the caller gets no signal that the copy did not
	        // happen.
	        e.printStackTrace();
	    }
	}

    public static PluginMain getInstance() {
        return instance;
    }

    /**
     * Reacts only to clicks in the "craftable" menu. Each matching slot sends a header and three
     * grid rows to every online player through broadcastMessage, with "-" for an empty cell. The
     * sign slots (0, 9, 14, 18, 27) and empty slots have no case, so clicking them prints nothing.
     */
    @EventHandler
    public void onGUIClick(GUIClickEvent event) throws Exception {
        // The id is compared ignoring case against the id used when the menu was registered.
        if(event.getID().equalsIgnoreCase("craftable")) {
            // checkEquals compares the slot as a number, so a boxed slot value matches the int
            // literal.
            if(PluginMain.checkEquals(event.getSlot(), 1)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lIce block recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bSnowball &7| &bSnowball &7| &bSnowball"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bSnowball &7| &bWater bucket &7| &bSnowball"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bSnowball &7| &bSnowball &7| &bSnowball"));
            }
            // These five recipe lines must be kept in step with the shape strings in onEnable by
            // hand; nothing links them.
            if(PluginMain.checkEquals(event.getSlot(), 10)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lChainmail helmet recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &bChain &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &b- &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&b- &7| &b- &7| &b-"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 11)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lChainmail Chestplate recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &b- &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bChain &7| &bIron &7| &bChain"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bChain &7| &bIron &7| &bChain"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 12)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lChainmail Leggings recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &bChain &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bChain &7| &b- &7| &bChain"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &b- &7| &bIron"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 13)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lChainmail Boots recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&b- &7| &b- &7| &b-"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &b- &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bChain &7| &b- &7| &bChain"));
            }
            // Horse Armor
            if(PluginMain.checkEquals(event.getSlot(), 15)) {
                // Slots 15 to 17 mirror the horse armor grids "aab", "bcb", "bbb", with the dye as
                // the two top-left cells.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lIron horse armor recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bBlack dye &7| &bBlack dye &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &bSaddle &7| &bIron"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bIron &7| &bIron &7| &bIron"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 16)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lGolden horse armor recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bRed dye &7| &bRed dye &7| &bGold"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bGold &7| &bSaddle &7| &bGold"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bGold &7| &bGold &7| &bGold"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 17)) {
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lDiamond horse armor recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bYellow dye &7| &bYellow dye &7| &bDiamond"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bDiamond &7| &bSaddle &7| &bDiamond"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bDiamond &7| &bDiamond &7| &bDiamond"));
            }
            // special food
            if(PluginMain.checkEquals(event.getSlot(), 19)) {
                // The enchanted golden apple printout for slot 19.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lEnchanted golden apple recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&b- &7| &bEXP Bottle &7| &b-"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bEXP Bottle &7| &bGolden Apple &7| &bEXP Bottle"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&b- &7| &bEXP Bottle &7| &b-"));
            }
            // MISC
            if(PluginMain.checkEquals(event.getSlot(), 28)) {
                // The experience bottle printout for slot 28.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lExperience bottle recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&b- &7| &bGlowstone &7| &b-"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bGold &7| &bBeetroot &7| &bGold"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&b- &7| &bGold &7| &b-"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 29)) {
                // The leather printout for slot 29, nine rotten flesh.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lLeather recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bRotten Flesh &7| &bRotten Flesh &7| &bRotten Flesh"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bRotten Flesh &7| &bRotten Flesh &7| &bRotten Flesh"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bRotten Flesh &7| &bRotten Flesh &7| &bRotten Flesh"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 30)) {
                // The totem printout for slot 30.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lTotem of undying recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bBlaze Powder &7| &bGold Block &7| &bBlaze Powder"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bGold Block &7| &bEmerald Block &7| &bGold Block"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bBlaze Powder &7| &bGold Block &7| &bBlaze Powder"));
            }
            if(PluginMain.checkEquals(event.getSlot(), 31)) {
                // The name tag printout for slot 31, with only the left column filled.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&a&lName tag recipe:"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bString &7| &b- &7| &b-"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bPaper &7| &b- &7| &b-"));
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&bInk Sac &7| &b- &7| &b-"));
            }
        }
    }

    /**
     * Builds a one-item stack of the material with the given display name, used for every menu
     * icon.
     */
    public static ItemStack getNamedItem(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        // getItemMeta is null for materials that take no meta, such as air; then the item comes
        // back without a name.
        if(itemMeta != null) {
            itemMeta.setDisplayName(name);
            // getItemMeta hands back a copy, so the edited meta has to be written back or the name
            // would be lost.
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /**
     * Loose equality. Any null gives false, even when both are null. Two Numbers are compared as
     * doubles, so checkEquals(10, 10.0) is true even though Integer.valueOf(10).equals(10.0) is
     * false; other values fall back to equals.
     */
    public static boolean checkEquals(Object o1, Object o2) {
        if(o1 == null || o2 == null) return false;
        else if(o1 instanceof Number && o2 instanceof Number) return ((Number)o1).doubleValue() == ((Number)o2).doubleValue();
        else return o1.equals(o2);
    }
}
