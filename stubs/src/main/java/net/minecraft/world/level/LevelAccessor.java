// Stand-in for Minecraft 1.20.1 (not Mojang's code): what block events hand out as their level.
package net.minecraft.world.level;

public interface LevelAccessor {
}
