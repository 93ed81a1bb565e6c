// Stand-in for Minecraft 1.20.1 (not Mojang's code): an enchantment, known by its registry id.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public record Enchantment(ResourceLocation id) {
}
