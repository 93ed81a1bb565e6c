/*
 * Applies mob effects to players and records each applied instance per player in a weak map, so
 * later calls can tell their own effects from ones added elsewhere. grant adds a new instance, or
 * refreshes an existing one only if this class recorded it. release drops the record and removes
 * the live effect only if it is still the recorded object. Callers may share one effect between
 * features, because ownership is tracked per effect rather than per caller.
 */
package org.evsazo.iridium.core;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public final class StackedEffects {
    // Effect instances applied by this class, so only those get refreshed or removed
    private static final Map<Player, Map<MobEffect, MobEffectInstance>> OWNED = new WeakHashMap<>();

    private StackedEffects() {}

    public static boolean grant(Player player, MobEffect effect, int amplifier, int duration, int refreshThreshold) {
        if (player == null || effect == null) {
            return false;
        }
        MobEffectInstance existing = player.m_21124_(effect);
        if (existing != null) {
            if (!owns(player, effect, existing)) {
                return false;
            }
            // An owned effect is left alone while m_19557_ is above refreshThreshold. With
            // threshold 0, as ToolEffects passes, a refresh happens only once that value has
            // fallen to 0.
            if (existing.m_19557_() > refreshThreshold) {
                return false;
            }
            // Merges into the existing object instead of replacing it, so the instance recorded in
            // OWNED keeps matching by identity.
            existing.m_19558_(new MobEffectInstance(effect, duration, amplifier, false, false, true));
            return true;
        }
        MobEffectInstance instance = new MobEffectInstance(effect, duration, amplifier, false, false, true);
        if (player.m_7292_(instance)) {
            remember(player, effect, instance);
            return true;
        }
        return false;
    }

    public static void release(Player player, MobEffect effect) {
        if (player == null || effect == null) {
            return;
        }
        Map<MobEffect, MobEffectInstance> owned = OWNED.get(player);
        if (owned == null) {
            return;
        }
        MobEffectInstance recorded = owned.remove(effect);
        if (owned.isEmpty()) {
            OWNED.remove(player);
        }
        // The identity check means that if another source has replaced the effect since it was
        // granted, that effect is not removed.
        if (recorded != null && player.m_21124_(effect) == recorded) {
            player.m_21195_(effect);
        }
    }

    public static boolean owns(Player player, MobEffect effect, MobEffectInstance instance) {
        Map<MobEffect, MobEffectInstance> owned = OWNED.get(player);
        return owned != null && owned.get(effect) == instance;
    }

    private static void remember(Player player, MobEffect effect, MobEffectInstance instance) {
        // The inner map is created on first use per player and removed again in release once it is
        // empty.
        OWNED.computeIfAbsent(player, key -> new HashMap<>()).put(effect, instance);
    }
}
