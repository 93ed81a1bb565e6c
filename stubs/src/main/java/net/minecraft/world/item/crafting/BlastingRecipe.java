// Stand-in for Minecraft 1.20.1 (not Mojang's code): a blasting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class BlastingRecipe extends AbstractCookingRecipe {
    /**
     * Lacks Minecraft's serializer and blast furnace toast icon.
     */
    public BlastingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient,
                     ItemStack result, float experience, int cookingTime) {
        super(RecipeType.f_44109_, id, group, category, ingredient, result, experience, cookingTime);
    }
}
