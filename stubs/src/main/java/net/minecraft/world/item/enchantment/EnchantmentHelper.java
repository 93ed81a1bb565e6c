// Stand-in for Minecraft 1.20.1 (not Mojang's code): enchantment look-ups on stacks.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    public static ResourceLocation m_182432_(Enchantment enchantment) {
        return enchantment.id();
    }

    public static int m_44904_(ItemStack stack) {
        return stack.getEnchantmentLevel(Enchantments.f_44953_);
    }

    public static int m_44916_(ItemStack stack) {
        return stack.getEnchantmentLevel(Enchantments.f_44954_);
    }
}
