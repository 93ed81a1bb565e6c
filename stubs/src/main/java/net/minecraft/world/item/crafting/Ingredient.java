// Stand-in for Minecraft 1.20.1 (not Mojang's code): the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    /**
     * An ingredient with no items matches nothing here; Minecraft's matches an empty stack, and
     * null gives false.
     */
    @Override
    public boolean test(ItemStack stack) {
        return Arrays.stream(items).anyMatch(item -> stack.m_150930_(item.m_41720_()));
    }
}
