/*
 * Gives the iridium sword two behaviours. Whenever a player causes damage, both held stacks are
 * passed to FixedEnchantments.ensureFor. If the main hand holds the sword and m_6144_ is true, the
 * damage is set to SNEAK_DAMAGE. Each server tick, holding the sword in either hand with m_6144_
 * true keeps two effects granted through StackedEffects. The player is also recorded in ACTIVE, so
 * that when the condition stops, those effects are released once.
 */
package org.evsazo.iridium.event;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evsazo.iridium.core.FixedEnchantments;
import org.evsazo.iridium.core.StackedEffects;
import org.evsazo.iridium.item.ModItems;

@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SwordAbilityEvents {
    private static final float SNEAK_DAMAGE = 5.0f;
    private static final int EFFECT_DURATION = 100;
    /**
     * With EFFECT_DURATION 100 and threshold 40, an owned effect is reset to 100 only after its
     * value from m_19557_ drops to 40 or below, not on every tick.
     */
    private static final int REFRESH_THRESHOLD = 40;
    // Players whose sword effects are on, so a tool's own speed is not released here
    private static final Set<Player> ACTIVE = Collections.newSetFromMap(new WeakHashMap<>());

    private SwordAbilityEvents() {}

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        Entity source = event.getSource().m_7639_();
        if (!(source instanceof Player player)) return;
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        FixedEnchantments.ensureFor(mainHand);
        FixedEnchantments.ensureFor(offHand);
        // Only the main hand counts here, while the tick handler accepts either hand.
        if (mainHand.m_150930_(ModItems.IRIDIUM_SWORD.get()) && player.m_6144_()) {
            // This replaces the amount outright, so a hit of 12 becomes 5 and a hit of 2 becomes
            // 5.
            event.setAmount(SNEAK_DAMAGE);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The player tick event fires in both START and END phases, so this filter makes the work
        // run once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // Effects are only granted or released when f_46443_ is false on the player's level.
        if (player.m_9236_().f_46443_) return;
        boolean active = (player.m_21205_().m_150930_(ModItems.IRIDIUM_SWORD.get())
                || player.m_21206_().m_150930_(ModItems.IRIDIUM_SWORD.get()))
                && player.m_6144_();
        if (active) {
            ACTIVE.add(player);
            StackedEffects.grant(player, MobEffects.f_19596_, 1, EFFECT_DURATION, REFRESH_THRESHOLD);
            StackedEffects.grant(player, MobEffects.f_19606_, 1, EFFECT_DURATION, REFRESH_THRESHOLD);
        } else if (ACTIVE.remove(player)) {
            StackedEffects.release(player, MobEffects.f_19596_);
            StackedEffects.release(player, MobEffects.f_19606_);
        }
    }
}
