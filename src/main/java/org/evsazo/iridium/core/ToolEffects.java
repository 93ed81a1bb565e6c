/*
 * Grants one fixed effect per method through StackedEffects for DURATION (100), with amplifiers 0,
 * 1 and 2. Threshold 0 means repeated calls refresh an owned effect only after it has run down,
 * and never touch effects owned elsewhere.
 */
package org.evsazo.iridium.core;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public final class ToolEffects {
    public static final int DURATION = 100;

    private ToolEffects() {}

    public static void haste(Player player) {
        StackedEffects.grant(player, MobEffects.f_19598_, 0, DURATION, 0);
    }

    public static void speedII(Player player) {
        StackedEffects.grant(player, MobEffects.f_19596_, 1, DURATION, 0);
    }

    public static void speedIII(Player player) {
        StackedEffects.grant(player, MobEffects.f_19596_, 2, DURATION, 0);
    }
}
