// Stand-in for Minecraft 1.20.1 (not Mojang's code): a kind of recipe.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String name) {
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("smelting");
    public static final RecipeType<BlastingRecipe> f_44109_ = new RecipeType<>("blasting");
}
