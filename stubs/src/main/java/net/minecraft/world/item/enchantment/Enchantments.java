// Stand-in for Minecraft 1.20.1 (not Mojang's code): the enchantments the mod fixes on its tools.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final Enchantment f_44962_ = new Enchantment(new ResourceLocation("mending"));
    public static final Enchantment f_44953_ = new Enchantment(new ResourceLocation("luck_of_the_sea"));
    public static final Enchantment f_44954_ = new Enchantment(new ResourceLocation("lure"));

    private Enchantments() {
    }
}
