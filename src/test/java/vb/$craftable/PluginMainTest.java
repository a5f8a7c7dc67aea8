/*
 * Runs the built plugin classes end to end through StandInServer. Each test gets a fresh server
 * over target/classes and a temporary plugins folder, types console or chat lines, and compares
 * the captured output, with section signs turned into '&'. Other tests call PluginMain's static
 * helpers directly. Bukkit holds its server statically, so recipes() and Bukkit.createInventory
 * reach whichever server start() built last.
 */
package vb.$craftable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each test goes through the stand-in server, which loads the built plug-in as a server does. */
class PluginMainTest {

    /**
     * JUnit gives each test a new empty folder; the plugin's data lands in Craftable inside it, as
     * the stop and resource-file tests check.
     */
    @TempDir
    File plugins;
    /**
     * Collects everything the server prints; type() resets it so each result holds only that
     * batch's output.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // Autoflush with UTF-8 puts each printed line into output as soon as println returns.
        // Calling start() again builds a second server over the same plugins folder.
        server = new StandInServer(new File("target/classes"), plugins, new PrintStream(output, true, "UTF-8"));
    }

    /** Types the lines at the console and gives back what they printed. */
    private String type(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            // handle returns false only for stop, so this also asserts that none of the typed
            // lines stops the server.
            assertTrue(server.handle(line));
        }
        // The section sign begins colour codes; turning it into '&' lets the expected strings be
        // written with '&' codes.
        return output.toString("UTF-8").replace('\u00a7', '&');
    }

    private static List<Recipe> recipes() {
        List<Recipe> recipes = new ArrayList<>();
        // Reaches the server last passed to Bukkit.setServer, which each server constructor sets.
        Bukkit.recipeIterator().forEachRemaining(recipes::add);
        return recipes;
    }

    @Test
    void enableRegistersTheThirteenRecipes() {
        List<Recipe> recipes = recipes();
        assertEquals(13, recipes.size());
        // Index 3 relies on the order in which onEnable adds recipes, since the server's list
        // keeps insertion order.
        ShapedRecipe helmet = (ShapedRecipe) recipes.get(3);
        assertEquals(Material.CHAINMAIL_HELMET, helmet.getResult().getType());
        assertEquals(Arrays.asList("aba", "aza", "zzz"), Arrays.asList(helmet.getShape()));
        Map<Character, ItemStack> ingredients = helmet.getIngredientMap();
        assertEquals(Material.IRON_INGOT, ingredients.get('a').getType());
        assertEquals(Material.CHAIN, ingredients.get('b').getType());
        // 'z' marks the empty cells: it is present as a key but bound to no item.
        assertTrue(ingredients.containsKey('z'));
        assertNull(ingredients.get('z'));
    }

    @Test
    void craftOpensTheGuiForAPlayerOnly() throws Exception {
        // Typed with a slash, so the player is the sender and the GUI opens for him.
        String gui = type("/craft");
        assertTrue(gui.startsWith("Player opened \"Craftable GUI\" (36 slots)\n"));
        assertTrue(gui.contains("  slot 0: OAK_SIGN \"&e&lBLOCKS &8&l>>\"\n"));
        assertTrue(gui.contains("  slot 17: DIAMOND_HORSE_ARMOR \"&3&lDiamond Horse Armor &8(&av1.2.0&8)\"\n"));
        assertTrue(gui.endsWith("  slot 31: NAME_TAG \"&3&lName Tag &8(&av2.0.0&8)\"\n"));
        // Splitting on the slot prefix gives one piece more than there are items, hence the -1: 19
        // pieces for 18 filled slots out of 36.
        assertEquals(18, gui.split("  slot ").length - 1);
        // Without the slash the console is the sender: no GUI opens and nothing is printed, and a
        // later /craft still works.
        assertEquals("", type("craft"));
        assertTrue(type("/craft").startsWith("Player opened"));
    }

    @Test
    void craftableReportsTheVersion() throws Exception {
        // Both lines carry the 'Player sees: ' prefix, so both are sent to the player.
        assertEquals("Player sees: &a&lCraftable &8> &7You are currently using version &32.1.0\n"
                + "Player sees: &a&lCraftable &8> &7Support: &b&ohttps://support.example/craftable\n", type("/craftable"));
    }

    @Test
    void clickOnARecipeItemShowsItsRecipeAndKeepsTheItem() throws Exception {
        // Opens the GUI so the next click lands in it; its listing is dropped by the next reset in
        // type().
        type("/craft");
        // These lines lack the 'Player sees: ' prefix, so they are not sent with the player's
        // sendMessage. Rows follow the shape aba/aza/zzz with '-' for the empty z cells. No
        // 'Player took' line shows that the click was cancelled and the item stayed.
        assertEquals("&a&l<-<-< &4&lWORKBENCH INFO &a&l>->->\n"
                + "&a&lChainmail helmet recipe:\n"
                + "&bIron &7| &bChain &7| &bIron\n"
                + "&bIron &7| &b- &7| &bIron\n"
                + "&b- &7| &b- &7| &b-\n", type("click 10"));
        // Slot 0 holds the BLOCKS sign: clicking it prints neither a recipe nor a taken item.
        assertEquals("", type("click 0"));
        // A click in an inventory that is no GUI of the plug-in passes untouched.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(4, new ItemStack(Material.ICE));
        server.player.openInventory(chest);
        // With a null holder the click fails GUIManager's check and is not cancelled, so the
        // server empties the slot and reports it.
        assertEquals("Player took ICE from slot 4\n", type("click 4"));
    }

    @Test
    void craftblocksOpensNineEmptySlots() throws Exception {
        output.reset();
        // Calls GUIManager directly with the online player, skipping command handling.
        GUIManager.getInstance().open("craftblocks", server.player);
        // Read without the '&' replacement, since this title has no colour codes; no slot lines
        // follow, so the builder filled none of the nine slots.
        assertEquals("Player opened \"Craftable GUI - BLOCKS\" (9 slots)\n", output.toString("UTF-8"));
    }

    @Test
    void stopSavesDataAndASecondStartRegistersTheRecipesAgain() throws Exception {
        // stop runs onDisable and returns false; the data file must exist afterwards.
        assertFalse(server.handle("stop"));
        assertTrue(new File(plugins, "Craftable/data.yml").isFile());
        // A second server over the same folder enables the plugin again with the saved data
        // present.
        start();
        assertEquals(13, recipes().size());
        assertTrue(type("/craft").startsWith("Player opened \"Craftable GUI\" (36 slots)\n"));
    }

    @Test
    void createListKeepsListsBoxesArraysDrainsIteratorsAndWrapsTheRest() {
        List<Object> list = new ArrayList<>();
        // A List comes back as the very same object.
        assertSame(list, PluginMain.createList(list));
        // An int array becomes a list of boxed Integers.
        assertEquals(Arrays.asList(1, 2), PluginMain.createList(new int[] {1, 2}));
        Iterator<String> iterator = Arrays.asList("a", "b").iterator();
        assertEquals(Arrays.asList("a", "b"), PluginMain.createList(iterator));
        // The iterator is drained into the list and left exhausted.
        assertFalse(iterator.hasNext());
        // Any other single value becomes a one-element list.
        assertEquals(Arrays.asList("x"), PluginMain.createList("x"));
    }

    @Test
    void checkEqualsComparesNumbersByValueAndNeverNull() {
        // Numbers of different boxed types compare by value: Integer 12 equals Long 12 and Double
        // 12.0.
        assertTrue(PluginMain.checkEquals(12, 12L));
        assertTrue(PluginMain.checkEquals(12, 12.0));
        assertFalse(PluginMain.checkEquals(12, 13));
        assertTrue(PluginMain.checkEquals("a", "a"));
        // Two nulls count as not equal.
        assertFalse(PluginMain.checkEquals(null, null));
    }

    @Test
    void getNamedItemNamesAllButAir() {
        assertEquals("Ice", PluginMain.getNamedItem(Material.ICE, "Ice").getItemMeta().getDisplayName());
        // AIR has no meta, so no name is set and getItemMeta stays null.
        assertNull(PluginMain.getNamedItem(Material.AIR, "Air").getItemMeta());
    }

    @Test
    void createResourceFileCopiesAResourceButNeverOverwrites() throws Exception {
        File copy = new File(plugins, "Craftable/plugin.yml");
        PluginMain.createResourceFile("plugin.yml");
        // plugin.yml is read from target/classes and copied into the Craftable data folder.
        assertTrue(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8).startsWith("name: Craftable\n"));
        Files.write(copy.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        // The copy was just overwritten with 'kept'; a second call must leave it as it is.
        PluginMain.createResourceFile("plugin.yml");
        assertEquals("kept", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }
}
