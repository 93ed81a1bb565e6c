// Stand-in for Minecraft 1.20.1 (not Mojang's code): the set of sounds a block makes.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_154677_ = new SoundType("deepslate");
    public static final SoundType f_154655_ = new SoundType("metal-like");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRAVEL = new SoundType("gravel");
}
