// Stand-in for Minecraft 1.20.1 (not Mojang's code): every recipe by type and id, and the look-up by
// input that a furnace makes.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <C, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C input) {
        return recipes.getOrDefault(type, Map.of()).values().stream()
                .map(recipe -> (T) recipe).filter(recipe -> recipe.matches(input)).findFirst();
    }

    public Map<ResourceLocation, Recipe<?>> byType(RecipeType<?> type) {
        return recipes.getOrDefault(type, Map.of());
    }
}
