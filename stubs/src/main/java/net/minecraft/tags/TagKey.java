// Stand-in for Minecraft 1.20.1 (not Mojang's code): the name of a tag; members are kept by the tagged types.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
