// Stand-in for Minecraft 1.20.1 (not Mojang's code): the particles the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123766_ = new ParticleOptions("sweep_attack");

    private ParticleTypes() {
    }
}
