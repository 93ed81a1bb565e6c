// Stand-in for Minecraft 1.20.1 (not Mojang's code): an entity with health, hands, effects and attributes.
// Hurt posts Forge's LivingDamageEvent and takes the event's amount off health.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    public InteractionHand swingingArm;

    public LivingEntity(Level level) {
        super(level, 0.6F, 1.8F);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, this checks only the invulnerable flag and liveness: there is no
        // armour, absorption or invulnerability-tick reduction, and no Forge attack or hurt event.
        // A cancelled damage event still costs health. Health is not clamped at zero.
        if (m_20147_() || !m_6084_()) {
            return false;
        }
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health -= event.getAmount();
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public DamageSources m_269291_() {
        return damageSources;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance existing = effects.get(instance.getEffect());
        if (existing == null) {
            effects.put(instance.getEffect(), instance);
            return true;
        }
        return existing.m_19558_(instance);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public void m_6674_(InteractionHand hand) {
        swingingArm = hand;
    }

    /** Tells watching clients the item in that hand broke; the stand-in has no clients. */
    public void m_21190_(InteractionHand hand) {
    }

    @Override
    public void tick() {
        // Only mob effects tick here, and each whose tick returns false is removed; Minecraft's
        // living tick also handles movement, air and death.
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick()) {
                effects.remove(instance.getEffect());
            }
        }
    }
}
