// Stand-in for Minecraft 1.20.1 (not Mojang's code): an NBT value that holds others.
package net.minecraft.nbt;

public interface Tag {
    int LIST = 9;
    int COMPOUND = 10;

    byte getId();

    Tag copy();
}
