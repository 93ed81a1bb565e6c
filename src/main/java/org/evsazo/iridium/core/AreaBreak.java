package org.evsazo.iridium.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Area-break helpers: 3x3 planes and cubes around a block.
 *
 * Each block is checked with {@link #isBreakable} and an optional extra filter,
 * skipped when its chunk isn't loaded, and removed with drops via
 * {@code m_46953_(pos, true, player)}.
 */
public final class AreaBreak {
    /** Guards against re-entry if anything we trigger breaks blocks again. */
    private static final AtomicBoolean BREAKING = new AtomicBoolean(false);

    private AreaBreak() {
    }

    /** True if this block is not air, not unbreakable, and harvestable by the player. */
    public static boolean isBreakable(Level level, BlockPos pos, BlockState state, Player player) {
        // A negative value from m_60800_ counts as unbreakable. Zero still passes, so blocks that
        // break instantly are included.
        return !state.m_60795_()
                && state.m_60800_(level, pos) >= 0.0F
                && player.m_36298_(state);
    }

    // ------------------------------------------------------------------ 3x3 planes

    public static int sweep3x3FacingPlayer(Level level, Player player, BlockPos center, double reach) {
        // A null face means the ray hit no block within reach; then nothing is broken and 0 is
        // returned.
        Direction face = facing(player, reach);
        if (face == null) {
            return 0;
        }
        return sweep3x3(level, player, center, face, null);
    }

    public static int sweep3x3(Level level, Player player, BlockPos center, Direction face, Predicate<BlockState> extraFilter) {
        // The center is passed as the skip position, so this never breaks it; at most 8 of the 9
        // plane blocks go.
        return sweep(level, player, positions3x3(center, face), center, extraFilter);
    }

    // ---------------------------------------------------------------- NxNxN cube

    /**
     * Breaks the cube of side {@code 2*radius + 1} around {@code center}.
     *
     * @param skipCenter when true the center block is left out
     */
    public static int sweepCube(Level level, Player player, BlockPos center, int radius,
                                boolean skipCenter, Predicate<BlockState> extraFilter) {
        // Side 2*radius+1. Radius 1 gives 27 positions, or 26 broken at most with skipCenter.
        // Radius 0 gives only the center, and a negative radius gives none and returns 0.
        List<BlockPos> positions = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    positions.add(center.m_7918_(dx, dy, dz));
                }
            }
        }
        return sweep(level, player, positions, skipCenter ? center : null, extraFilter);
    }

    // ----------------------------------------------------------------- internals

    public static int sweep(Level level, Player player, List<BlockPos> positions,
                            BlockPos skip, Predicate<BlockState> extraFilter) {
        // While a sweep is running, nested calls break nothing and return 0. The flag is static,
        // so every level and thread shares it.
        if (!BREAKING.compareAndSet(false, true)) {
            return 0;
        }
        int broken = 0;
        try {
            for (BlockPos pos : positions) {
                if (skip != null && pos.equals(skip)) {
                    continue;
                }
                if (!level.m_46749_(pos)) {
                    continue;
                }
                BlockState state = level.m_8055_(pos);
                if (!isBreakable(level, pos, state, player)) {
                    continue;
                }
                // The filter runs after isBreakable, so it only sees states the player can
                // harvest. Null means no extra filter.
                if (extraFilter != null && !extraFilter.test(state)) {
                    continue;
                }
                // break with drops
                if (level.m_46953_(pos, true, player)) {
                    // A block counts only when m_46953_ returns true, so the result can be lower
                    // than the number of positions that passed the checks.
                    broken++;
                }
            }
        } finally {
            // The flag is reset in finally, so an exception mid-sweep can't leave every later
            // sweep returning 0.
            BREAKING.set(false);
        }
        return broken;
    }

    /** The block face the player is aiming at, or null if no block is hit. */
    public static Direction facing(Player player, double reach) {
        HitResult hit = player.m_19907_(reach, 0.0F, false);
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return null;
        }
        // The BLOCK type check above guarantees this cast holds.
        return ((BlockHitResult) hit).m_82434_();
    }

    /** 3x3 plane through {@code center}, oriented to the hit face. */
    public static List<BlockPos> positions3x3(BlockPos center, Direction face) {
        List<BlockPos> positions = new ArrayList<>(9);
        // The plane lies across the hit face's axis. UP/DOWN varies x and z, NORTH/SOUTH varies x
        // and y, EAST/WEST varies y and z. The result always holds 9 positions, center included.
        switch (face) {
            case UP, DOWN -> {
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        positions.add(center.m_7918_(dx, 0, dz));
                    }
                }
            }
            case NORTH, SOUTH -> {
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        positions.add(center.m_7918_(dx, dy, 0));
                    }
                }
            }
            case EAST, WEST -> {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        positions.add(center.m_7918_(0, dy, dz));
                    }
                }
            }
        }
        return positions;
    }

    // ------------------------------------------------------- axe AOE predicates

    /** Logs or leaves, by block tag. */
    public static boolean isLogOrLeaves(BlockState state) {
        return state.m_204336_(BlockTags.f_13106_) || state.m_204336_(BlockTags.f_13035_);
    }

    // ------------------------------------------------------- shovel AOE flatten

    /**
     * Within the 3x3x3 around {@code center}, turns every tagged block whose
     * block above is air into a dirt path. Returns whether anything changed.
     */
    public static boolean flattenToDirtPath(Level level, Player player, BlockPos center) {
        // All 27 positions of the cube are checked, the center included.
        boolean converted = false;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_204336_(BlockTags.f_144274_) && level.m_8055_(pos.m_7494_()).m_60795_()) {
                        level.m_7731_(pos, Blocks.f_152481_.m_49966_(), 3);
                        converted = true;
                    }
                }
            }
        }
        if (converted) {
            // The level event fires once, at the center, not once per converted block. It fires
            // only when something changed.
            level.m_46796_(2001, center, Block.m_49956_(Blocks.f_152481_.m_49966_()));
        }
        return converted;
    }
}
