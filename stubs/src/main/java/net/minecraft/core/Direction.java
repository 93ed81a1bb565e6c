// Stand-in for Minecraft 1.20.1 (not Mojang's code): the six block faces.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
