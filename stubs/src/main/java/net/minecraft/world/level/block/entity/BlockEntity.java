// Stand-in for Minecraft 1.20.1 (not Mojang's code): the extra data of a block; no stand-in block has one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
