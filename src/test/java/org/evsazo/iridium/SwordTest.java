/*
 * Tests the iridium sword on a HostTest player: how much damage a sneaking hit deals, which fixed
 * enchantments a hit restores on both hands, and which effects sneaking with the sword grants,
 * renews and removes. Time moves forward only through player.tick() calls, so each asserted
 * duration follows from counting those calls.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class SwordTest extends HostTest {
    /**
     * A new target is spawned for each call, so each returned health reflects exactly one attack
     * and two hits never add up.
     */
    private LivingEntity hitBy(ServerPlayer player) {
        LivingEntity target = new LivingEntity(level);
        level.m_7967_(target);
        player.attack(target);
        return target;
    }

    @Test
    void aSneakingSwordHitDealsExactlyFive() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_SWORD.get());
        // With a base of 12, a normal hit leaves the target at 8 but a sneaking hit leaves it at
        // 15, so the sneaking damage does not follow this base value.
        player.m_21051_(Attributes.f_22281_).setBaseValue(12);

        assertEquals(8, hitBy(player).getHealth());
        player.setShiftKeyDown(true);
        assertEquals(15, hitBy(player).getHealth());
    }

    @Test
    void damageAPlayerCausesRestoresTheFixedEnchantmentsOfBothHands() {
        // The main-hand pickaxe should get the tool rule and the off-hand rod the rod rule. Each
        // is checked through one enchantment that a freshly built stack does not carry.
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_PICKAXE.get());
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.IRIDIUM_FISHING_ROD.get()));

        hitBy(player);

        assertEquals(1, player.m_21205_().getEnchantmentLevel(Enchantments.f_44962_));
        assertEquals(5, player.m_21206_().getEnchantmentLevel(Enchantments.f_44953_));
    }

    @Test
    void sneakingWithTheSwordGrantsRenewsAndReleasesOnlyItsOwnEffects() {
        ServerPlayer player = player(0, 64, 0, Items.STICK);
        // The sword is in the off hand behind a stick, so the effects must follow the sword in
        // either hand.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.IRIDIUM_SWORD.get()));
        // This effect does not come from the sword (amplifier 3, 1000 ticks). The asserts below
        // require the same instance with the same amplifier through granting, renewal and release.
        MobEffectInstance foreign = new MobEffectInstance(MobEffects.f_19606_, 1000, 3, false, true, true);
        player.m_7292_(foreign);
        player.setShiftKeyDown(true);

        player.tick();
        MobEffectInstance speed = player.m_21124_(MobEffects.f_19596_);
        assertEquals(1, speed.getAmplifier());
        assertEquals(100, speed.m_19557_());
        assertSame(foreign, player.m_21124_(MobEffects.f_19606_));
        assertEquals(3, foreign.getAmplifier());

        // 59 more ticks take the duration from 100 to 41, one per tick, and the 60th tick after
        // the grant resets it to 100. The test keeps the first instance, so it expects renewal to
        // update that instance in place.
        for (int tick = 1; tick < 60; tick++) {
            player.tick();
        }
        assertEquals(41, speed.m_19557_());
        player.tick();
        assertEquals(100, speed.m_19557_());

        player.setShiftKeyDown(false);
        // Removal comes on the very next tick, with nearly 100 ticks still left, so the effect is
        // taken away rather than left to expire.
        player.tick();
        assertNull(player.m_21124_(MobEffects.f_19596_));
        assertSame(foreign, player.m_21124_(MobEffects.f_19606_));
    }

    @Test
    void swordEffectsNeedAServerLevel() {
        // A plain Player sits in a Level built with true, the flag that ServerLevel passes as
        // false, so nothing may be granted here.
        Player player = new Player(new Level(null, true));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRIDIUM_SWORD.get()));
        player.setShiftKeyDown(true);

        player.tick();

        assertNull(player.m_21124_(MobEffects.f_19596_));
    }
}
