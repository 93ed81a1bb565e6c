// Stand-in for Minecraft 1.20.1 (not Mojang's code): the colour a block shows on maps.
package net.minecraft.world.level.material;

public record MapColor(int id) {
    public static final MapColor f_283765_ = new MapColor(15);
}
