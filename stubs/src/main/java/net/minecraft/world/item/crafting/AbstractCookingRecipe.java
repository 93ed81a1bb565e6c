// Stand-in for Minecraft 1.20.1 (not Mojang's code): a furnace-like recipe: one ingredient, one result,
// experience and cooking time.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractCookingRecipe implements Recipe<ItemStack> {
    protected final RecipeType<?> type;
    protected final ResourceLocation f_43727_;
    protected final String group;
    protected final CookingBookCategory category;
    protected final Ingredient f_43729_;
    protected final ItemStack f_43730_;
    protected final float experience;
    protected final int cookingTime;

    protected AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, String group, CookingBookCategory category,
                                    Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.type = type;
        this.f_43727_ = id;
        this.group = group;
        this.category = category;
        this.f_43729_ = ingredient;
        this.f_43730_ = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /**
     * Takes the stack itself; Minecraft's version receives a container and the level and tests the
     * container's first slot.
     */
    @Override
    public boolean matches(ItemStack input) {
        return f_43729_.test(input);
    }

    @Override
    public ItemStack getResultItem(RegistryAccess registryAccess) {
        return f_43730_;
    }

    public float getExperience() {
        return experience;
    }

    public int getCookingTime() {
        return cookingTime;
    }
}
