/*
 * Adds a sweep to main-hand attacks with the iridium hoe on living targets. Every other living
 * entity that passes m_6084_, lies within the target's box inflated by SWEEP_RADIUS and is within
 * SWEEP_RADIUS of the attacker takes the attacker's full attack attribute value. The target itself
 * still receives the normal attack, and the handler then plays a sound and one particle when
 * anything was swept, and always swings the main hand.
 */
package org.evsazo.iridium.event;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evsazo.iridium.item.ModItems;

@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HoeAbilityEvents {
    private static final double SWEEP_RADIUS = 3.0;
    /**
     * Distances are compared squared to avoid a square root: 3.0 gives 9.0.
     */
    private static final double SWEEP_RADIUS_SQR = SWEEP_RADIUS * SWEEP_RADIUS;

    private HoeAbilityEvents() {}

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack stack = player.m_21205_();
        if (!stack.m_150930_(ModItems.IRIDIUM_HOE.get())) return;
        Entity target = event.getTarget();
        if (!(target instanceof LivingEntity livingTarget)) return;

        Level level = player.m_9236_();
        float attackDamage = (float) player.m_21051_(Attributes.f_22281_).m_22135_();
        // A zero or negative attribute value stops the handler before any entity is searched, so
        // there is no sweep, no sound and no swing.
        if (attackDamage <= 0.0f) return;

        List<LivingEntity> nearby = level.m_6443_(
                LivingEntity.class,
                livingTarget.m_20191_().m_82400_(SWEEP_RADIUS),
                e -> e != player && e != livingTarget && e.m_6084_() && player.m_20280_(e) <= SWEEP_RADIUS_SQR
        );
        for (LivingEntity entity : nearby) {
            // Each swept entity is hurt through a source built from the player, so the damage is
            // credited to that player.
            entity.m_6469_(player.m_269291_().m_269075_(player), attackDamage);
        }
        if (!nearby.isEmpty()) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 1.0f);
            // The particle is sent only from a server level. The sound call above runs on
            // whichever side this event reaches.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123766_, player.m_20185_(), player.m_20186_() + player.m_20192_() * 0.5, player.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
        player.m_6674_(InteractionHand.MAIN_HAND);
    }
}
