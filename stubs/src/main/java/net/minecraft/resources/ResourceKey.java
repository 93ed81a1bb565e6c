// Stand-in for Minecraft 1.20.1 (not Mojang's code): the key a registry is known by.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
