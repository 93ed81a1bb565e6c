// Stand-in for Minecraft 1.20.1 (not Mojang's code): a ray that hit a block on one of its faces.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction direction;

    public BlockHitResult(BlockPos pos, Direction direction) {
        super(Type.BLOCK);
        this.pos = pos;
        this.direction = direction;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public Direction m_82434_() {
        return direction;
    }
}
