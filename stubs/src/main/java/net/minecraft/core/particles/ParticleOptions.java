// Stand-in for Minecraft 1.20.1 (not Mojang's code): a particle a level can send.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
