/*
 * Drives the area breaking of the iridium tools through ordinary block breaks in a fresh level. A
 * sneaking pickaxe or shovel clears the 3x3 plane across the face it hits, a crouching axe fells
 * matching logs, and a sneaking hoe cancels the break and clears a whole cube. The AreaBreak
 * helpers are also called directly, and the effects the breaks give are read back from the player,
 * including whether an effect added elsewhere survives ToolEffects and StackedEffects.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.evsazo.iridium.core.AreaBreak;
import org.evsazo.iridium.core.StackedEffects;
import org.evsazo.iridium.core.ToolEffects;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class AreaMiningTest extends HostTest {
    private static final BlockPos CENTER = new BlockPos(0, 64, 0);

    /**
     * Fails with a NullPointerException when the player lacks the effect, since m_21124_ then
     * yields null, as the cancelled-break test shows.
     */
    private static void assertEffect(Player player, MobEffect effect, int amplifier) {
        assertEquals(amplifier, player.m_21124_(effect).getAmplifier());
    }

    @Test
    void sneakingPickaxeClearsThePlaneFacingThePlayer() {
        // Two 3x3 slices of stone, at z=0 and z=1, make 18 blocks; the player stands on the
        // negative z side, so only the z=0 slice lies across the hit face.
        fill(new BlockPos(-1, 64, 0), new BlockPos(1, 66, 1), Blocks.STONE);
        ServerPlayer player = player(0.5, 64, -2.5, ModItems.IRIDIUM_PICKAXE.get());
        player.setShiftKeyDown(true);

        assertTrue(player.breakBlock(new BlockPos(0, 65, 0)));

        // 18 placed minus the nine of the z=0 slice leaves 9; the corner (1,66,0) shows the slice
        // reaches its edges, and each broken block leaves one drop.
        assertEquals(9, count(Blocks.STONE, 61, 67));
        assertTrue(level.m_8055_(new BlockPos(1, 66, 0)).m_60795_());
        assertEquals(9, droppedItems().size());
        assertEffect(player, MobEffects.f_19598_, 0);
        assertEffect(player, MobEffects.f_19596_, 1);
    }

    @Test
    void aToolsSpeedLastsItsDurationWhenTheSwordPlaysNoPart() {
        level.m_7731_(CENTER, Blocks.STONE.m_49966_(), 3);
        ServerPlayer player = player(0.5, 64, -2.5, ModItems.IRIDIUM_PICKAXE.get());
        player.setShiftKeyDown(true);
        player.breakBlock(CENTER);

        // One tick takes exactly one off the remaining duration, so the effect from the break runs
        // down rather than being renewed or dropped.
        player.tick();

        assertEffect(player, MobEffects.f_19596_, 1);
        assertEquals(ToolEffects.DURATION - 1, player.m_21124_(MobEffects.f_19596_).m_19557_());
    }

    @Test
    void sneakingShovelClearsThePlaneButNotWhatItCannotHarvest() {
        // A 5x5 layer of 25 with one block swapped for stone; looking straight down puts the plane
        // in y=64, where eight of its nine blocks can be harvested, so 24 - 8 = 16 remain.
        fill(new BlockPos(-2, 64, -2), new BlockPos(2, 64, 2), Blocks.f_50493_);
        level.m_7731_(new BlockPos(1, 64, 1), Blocks.STONE.m_49966_(), 3);
        ServerPlayer player = player(0.5, 65, 0.5, ModItems.IRIDIUM_SHOVEL.get());
        player.lookAngle = new Vec3(0, -1, 0);
        player.setShiftKeyDown(true);

        player.breakBlock(CENTER);

        assertEquals(16, count(Blocks.f_50493_, 61, 67));
        assertEquals(1, count(Blocks.STONE, 61, 67));
        assertEffect(player, MobEffects.f_19596_, 2);
    }

    @Test
    void crouchingAxeFellsTheSameLogsWithinTwoBlocks() {
        level.m_7731_(CENTER, Blocks.OAK_LOG.m_49966_(), 3);
        // Two logs sit two off on every axis and one sits three off along x, so reach is counted
        // per axis: (2,66,2) is taken though it lies about 3.5 blocks away in a straight line.
        for (BlockPos pos : List.of(new BlockPos(2, 66, 2), new BlockPos(-2, 62, -2), new BlockPos(3, 64, 0))) {
            level.m_7731_(pos, Blocks.OAK_LOG.m_49966_(), 3);
        }
        // Leaves beside CENTER show that only blocks of the same kind are felled.
        level.m_7731_(new BlockPos(1, 64, 0), Blocks.OAK_LEAVES.m_49966_(), 3);
        ServerPlayer player = player(0.5, 64, -3.5, ModItems.IRIDIUM_AXE.get());
        player.setShiftKeyDown(true);
        player.breakBlock(CENTER);
        assertEquals(3, count(Blocks.OAK_LOG, 61, 67), "shift alone is not crouching");

        level.m_7731_(CENTER, Blocks.OAK_LOG.m_49966_(), 3);
        player.setCrouching(true);
        player.breakBlock(CENTER);

        // Crouching takes CENTER and the two logs within two blocks, leaving the one at x=3, and
        // the leaves stay.
        assertEquals(1, count(Blocks.OAK_LOG, 61, 67));
        assertSame(Blocks.OAK_LOG, level.m_8055_(new BlockPos(3, 64, 0)).m_60734_());
        assertEquals(1, count(Blocks.OAK_LEAVES, 61, 67));
        assertEffect(player, MobEffects.f_19596_, 1);
    }

    @Test
    void sneakingHoeCancelsTheBreakAndClearsTheWholeCubeForOneDurability() {
        fill(new BlockPos(-1, 63, -1), new BlockPos(1, 65, 1), Blocks.f_50493_);
        ServerPlayer player = player(0.5, 66, -3.5, ModItems.IRIDIUM_HOE.get());
        player.setShiftKeyDown(true);

        // The hoe cancels the ordinary break, so breakBlock reports false, yet all 27 blocks of
        // the cube are gone and the hoe took one point of damage for the lot.
        assertFalse(player.breakBlock(CENTER));

        assertEquals(0, count(Blocks.f_50493_, 61, 67));
        assertEquals(1, player.m_21205_().getDamageValue());
        assertEffect(player, MobEffects.f_19596_, 1);
    }

    @Test
    void aBreakAlreadyCancelledOrOnAClientLevelTriggersNothing() {
        fill(new BlockPos(-1, 63, -1), new BlockPos(1, 65, 1), Blocks.f_50493_);
        ServerPlayer player = player(0.5, 66, -3.5, ModItems.IRIDIUM_HOE.get());
        player.setShiftKeyDown(true);
        // An event that is already cancelled must leave the server level's cube, the hoe and the
        // player's effects as they were.
        BlockEvent.BreakEvent cancelled = new BlockEvent.BreakEvent(level, CENTER, level.m_8055_(CENTER), player);
        cancelled.setCanceled(true);
        MinecraftForge.EVENT_BUS.post(cancelled);

        Level client = new Level(null, true);
        Player clientPlayer = new Player(client);
        clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, player.m_21205_());
        clientPlayer.setShiftKeyDown(true);
        client.m_7731_(CENTER, Blocks.f_50493_.m_49966_(), 3);
        // The block above CENTER on the client level is the witness there, since count only scans
        // the server level.
        client.m_7731_(CENTER.m_7494_(), Blocks.f_50493_.m_49966_(), 3);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(client, CENTER, client.m_8055_(CENTER), clientPlayer));

        assertEquals(27, count(Blocks.f_50493_, 61, 67));
        assertSame(Blocks.f_50493_, client.m_8055_(CENTER.m_7494_()).m_60734_());
        assertEquals(0, player.m_21205_().getDamageValue());
        assertNull(player.m_21124_(MobEffects.f_19596_));
    }

    @Test
    void planesLieAcrossTheHitFace() {
        // The default branch stands for WEST, where the plane keeps x fixed.
        for (Direction face : List.of(Direction.UP, Direction.SOUTH, Direction.WEST)) {
            List<BlockPos> plane = AreaBreak.positions3x3(CENTER, face);
            assertEquals(9, plane.stream().distinct().count());
            assertTrue(plane.contains(CENTER));
            assertTrue(plane.stream().allMatch(pos -> switch (face) {
                case UP -> pos.y() == 64;
                case SOUTH -> pos.z() == 0;
                default -> pos.x() == 0;
            }), face.name());
        }
    }

    @Test
    void sweepSkipsAirUnbreakableUnharvestableSkippedAndNestedPositions() {
        ServerPlayer player = player(0.5, 64, -3.5, ModItems.IRIDIUM_SHOVEL.get());
        BlockPos bedrock = new BlockPos(1, 64, 0);
        BlockPos stone = new BlockPos(2, 64, 0);
        BlockPos skipped = new BlockPos(3, 64, 0);
        BlockPos nested = new BlockPos(-1, 64, 0);
        level.m_7731_(bedrock, Blocks.BEDROCK.m_49966_(), 3);
        level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        for (BlockPos pos : List.of(CENTER, skipped, nested)) {
            level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
        }
        // Starts at -1 so that a 0 afterwards proves the callback ran and the nested sweep broke
        // nothing.
        int[] nestedBroken = {-1};

        // Only CENTER of the five positions is broken: one is air, bedrock cannot be broken, the
        // shovel cannot harvest stone, and the second argument names a position to pass over.
        int broken = AreaBreak.sweep(level, player, List.of(new BlockPos(0, 70, 0), bedrock, stone, skipped, CENTER),
                skipped, state -> {
                    nestedBroken[0] = AreaBreak.sweep(level, player, List.of(nested), null, null);
                    return true;
                });

        assertEquals(1, broken);
        assertEquals(0, nestedBroken[0]);
        // The five placed blocks less CENTER: bedrock, stone, skipped and nested.
        assertEquals(4, count(Blocks.BEDROCK, 61, 67) + count(Blocks.STONE, 61, 67) + count(Blocks.f_50493_, 61, 67));
    }

    @Test
    void toolEffectsLeaveAnEffectFromElsewhereAlone() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_PICKAXE.get());
        MobEffectInstance foreign = new MobEffectInstance(MobEffects.f_19596_, 1000, 0, false, true, true);
        player.m_7292_(foreign);

        ToolEffects.speedII(player);
        StackedEffects.release(player, MobEffects.f_19596_);

        // The very same instance remains with amplifier 0 and 1000 ticks, so neither call replaced
        // or removed an effect it did not add.
        assertSame(foreign, player.m_21124_(MobEffects.f_19596_));
        assertEquals(0, foreign.getAmplifier());
        assertEquals(1000, foreign.m_19557_());
    }
}
