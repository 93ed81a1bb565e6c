// Stand-in for Minecraft 1.20.1 (not Mojang's code): a status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
