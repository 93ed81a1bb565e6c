/*
 * Covers the right-click and attack of the iridium hoe and the crouching right-click of the
 * iridium shovel, each test in a fresh level. Aimed at the top of CENTER, the hoe plants offhand
 * seeds, harvests and replants ripe crops when the offhand holds something else, or tills blocks,
 * each use costing one durability; its attack sweeps nearby living entities. The shovel turns the
 * uncovered blocks around the target into paths.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class HoeAndShovelUseTest extends HostTest {
    private static final BlockPos CENTER = new BlockPos(0, 64, 0);
    private static final BlockHitResult HIT_TOP = new BlockHitResult(CENTER, Direction.UP);

    /**
     * Stands the hoe holder beside CENTER with the given offhand stack; AIR with count 0 gives an
     * empty offhand.
     */
    private ServerPlayer hoeUser(Item offhand, int count) {
        ServerPlayer player = player(0.5, 65, -2.5, ModItems.IRIDIUM_HOE.get());
        player.m_150109_().setItem(Inventory.OFFHAND_SLOT, new ItemStack(offhand, count));
        return player;
    }

    @Test
    void hoePlantsOffhandSeedsOnFreeFarmlandUntilTheyRunOut() {
        // A 7x7 layer of 49 with stone over (2,65,2); the 25 spots of the 5x5 around CENTER less
        // the covered one take 24 seeds, leaving 30 - 24 = 6.
        fill(new BlockPos(-3, 64, -3), new BlockPos(3, 64, 3), Blocks.f_50093_);
        level.m_7731_(new BlockPos(2, 65, 2), Blocks.STONE.m_49966_(), 3);
        ServerPlayer player = hoeUser(Items.f_42404_, 30);

        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, HIT_TOP));

        assertEquals(24, count(Blocks.WHEAT, 65, 65));
        assertEquals(6, player.m_21206_().m_41613_());
        assertEquals(1, player.m_21205_().getDamageValue());
        assertTrue(level.sounds.contains(SoundEvents.f_11839_));

        newLevel();
        fill(new BlockPos(-2, 64, -2), new BlockPos(2, 64, 2), Blocks.f_50093_);
        // With only 3 seeds, planting stops after 3.
        hoeUser(Items.f_42404_, 3).useItemOn(InteractionHand.MAIN_HAND, HIT_TOP);
        assertEquals(3, count(Blocks.WHEAT, 65, 65));

        newLevel();
        fill(new BlockPos(-2, 64, -2), new BlockPos(2, 64, 2), Blocks.f_50093_);
        // A creative player fills all 25 spots of the 5x5 and keeps the single seed.
        ServerPlayer creative = hoeUser(Items.f_42404_, 1);
        creative.creative = true;
        creative.useItemOn(InteractionHand.MAIN_HAND, HIT_TOP);
        assertEquals(25, count(Blocks.WHEAT, 65, 65));
        assertEquals(1, creative.m_21206_().m_41613_());
    }

    @Test
    void hoeWithANonCropSeedHarvestsRipeCropsAndReplantsThem() {
        // The ripe crop sits two off on every axis and the young one two below, so the harvest
        // reaches at least that far; only the age 7 crop is taken and reset to age 0.
        BlockPos ripe = new BlockPos(2, 66, -2);
        BlockPos young = new BlockPos(-1, 62, 1);
        level.m_7731_(ripe, Blocks.WHEAT.m_52289_(7), 3);
        level.m_7731_(young, Blocks.WHEAT.m_52289_(3), 3);
        ServerPlayer player = hoeUser(Items.f_42577_, 5);

        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, HIT_TOP));

        assertSame(Blocks.WHEAT.m_52289_(0), level.m_8055_(ripe));
        assertSame(Blocks.WHEAT.m_52289_(3), level.m_8055_(young));
        // One wheat and one f_42404_ drop, in that order.
        assertEquals(List.of(Items.WHEAT, Items.f_42404_), droppedItems());
        assertEquals(1, player.m_21205_().getDamageValue());
        assertTrue(level.sounds.contains(SoundEvents.f_11838_));
    }

    @Test
    void hoeTillsTheUncoveredTillableBlocksOfTheCube() {
        // The lower layer is covered by the upper and stone covers (1,64,1), so 9 - 1 = 8 of the
        // top layer are tilled and the lower layer keeps all 9.
        fill(new BlockPos(-1, 63, -1), new BlockPos(1, 63, 1), Blocks.f_50440_);
        fill(new BlockPos(-1, 64, -1), new BlockPos(1, 64, 1), Blocks.f_50493_);
        level.m_7731_(new BlockPos(1, 65, 1), Blocks.STONE.m_49966_(), 3);
        ServerPlayer player = hoeUser(Items.AIR, 0);

        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, HIT_TOP));

        assertEquals(8, count(Blocks.f_50093_, 64, 64));
        assertEquals(9, count(Blocks.f_50440_, 63, 63));
        assertEquals(1, player.m_21205_().getDamageValue());
        assertTrue(level.sounds.contains(SoundEvents.f_11955_));
    }

    @Test
    void hoeUseWithoutAPlayerOrOnAClientLevelChangesNothing() {
        level.m_7731_(CENTER, Blocks.f_50493_.m_49966_(), 3);
        ItemStack hoe = new ItemStack(ModItems.IRIDIUM_HOE.get());
        Level client = new Level(null, true);
        client.m_7731_(CENTER, Blocks.f_50493_.m_49966_(), 3);
        ServerPlayer clientUser = hoeUser(Items.AIR, 0);

        // Both calls, with no player and on a client level, still report SUCCESS, yet neither
        // level changes and the hoe takes no damage.
        assertEquals(InteractionResult.SUCCESS,
                hoe.m_41720_().m_6225_(new UseOnContext(level, null, InteractionHand.MAIN_HAND, hoe, HIT_TOP)));
        assertEquals(InteractionResult.SUCCESS,
                hoe.m_41720_().m_6225_(new UseOnContext(client, clientUser, InteractionHand.MAIN_HAND, hoe, HIT_TOP)));

        assertSame(Blocks.f_50493_, level.m_8055_(CENTER).m_60734_());
        assertSame(Blocks.f_50493_, client.m_8055_(CENTER).m_60734_());
        assertEquals(0, hoe.getDamageValue());
    }

    @Test
    void hoeAttackSweepsLivingEntitiesNearThePlayer() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_HOE.get());
        // Base damage 6 takes each hit entity from 20 down to 14.
        player.m_21051_(Attributes.f_22281_).setBaseValue(6);
        // The entity 2.5 away along z is swept and the one 4 away along x is not, so the sweep
        // reach from the player lies between the two.
        LivingEntity target = living(2, 0);
        LivingEntity near = living(0, 2.5);
        LivingEntity far = living(4, 0);

        player.attack(target);

        assertEquals(14, target.getHealth());
        assertEquals(14, near.getHealth());
        assertEquals(20, far.getHealth());
        assertEquals(20, player.getHealth());
        // One sweep sound and one particle for the whole swing, not one per entity hit.
        assertEquals(1, Collections.frequency(level.sounds, SoundEvents.f_12317_));
        assertEquals(List.of(ParticleTypes.f_123766_), level.particles);
        assertSame(InteractionHand.MAIN_HAND, player.swingingArm);
    }

    @Test
    void hoeAttackWithNothingNearbyPlaysNoSweep() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_HOE.get());
        // The target alone does not count as nearby, so no sound plays at all.
        player.attack(living(2, 0));

        assertTrue(level.sounds.isEmpty());
        assertSame(InteractionHand.MAIN_HAND, player.swingingArm);
    }

    private LivingEntity living(double x, double z) {
        LivingEntity entity = new LivingEntity(level);
        entity.setPos(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    @Test
    void crouchingShovelFlattensUncoveredDirtIntoPaths() {
        // Of the 3x3 layer, the f_50599_ corner is flattened too, the stone corner is not, and
        // stone covers (1,64,0): 9 - 2 = 7 paths.
        fill(new BlockPos(-1, 64, -1), new BlockPos(1, 64, 1), Blocks.f_50493_);
        level.m_7731_(new BlockPos(-1, 64, -1), Blocks.f_50599_.m_49966_(), 3);
        level.m_7731_(new BlockPos(1, 64, 1), Blocks.STONE.m_49966_(), 3);
        level.m_7731_(new BlockPos(1, 65, 0), Blocks.STONE.m_49966_(), 3);
        ServerPlayer player = player(0.5, 65, -2.5, ModItems.IRIDIUM_SHOVEL.get());
        player.setCrouching(true);

        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, HIT_TOP));

        assertEquals(7, count(Blocks.f_152481_, 64, 64));
        assertSame(Blocks.f_50493_, level.m_8055_(new BlockPos(1, 64, 0)).m_60734_());
        assertEquals(1, player.m_21205_().getDamageValue());
        // The whole use raises a single level event.
        assertEquals(List.of(2001), level.levelEvents);

        // A hit ten blocks up, where nothing stands, still succeeds but costs no durability.
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(CENTER.m_7918_(0, 10, 0), Direction.UP)));
        assertEquals(1, player.m_21205_().getDamageValue());

        // A hit with no face passes and changes nothing.
        assertEquals(InteractionResult.PASS, player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(CENTER, null)));
        assertEquals(1, count(Blocks.f_50493_, 64, 64));
    }
}
