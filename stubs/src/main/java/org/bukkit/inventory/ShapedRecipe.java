// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

    private final ItemStack result;
    private String[] rows = new String[0];
    // A character of the shape that has no ingredient maps to null: an empty cell.
    private final Map<Character, ItemStack> ingredients = new LinkedHashMap<>();

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... shape) {
        // Bukkit checks for 1–3 rows of 1–3 characters and drops keys of an earlier shape; neither
        // happens here.
        rows = shape.clone();
        for (String row : rows) {
            for (char key : row.toCharArray()) {
                if (!ingredients.containsKey(key)) {
                    ingredients.put(key, null);
                }
            }
        }
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, new ItemStack(ingredient));
        return this;
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    public String[] getShape() {
        return rows.clone();
    }

    public Map<Character, ItemStack> getIngredientMap() {
        return new LinkedHashMap<>(ingredients);
    }
}
