// Stand-in for Minecraft 1.20.1 (not Mojang's code): the recipe book tab of a cooking recipe.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD, BLOCKS, MISC
}
