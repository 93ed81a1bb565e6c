/*
 * An axe on IridiumTier whose repair checks, durability loss and dropped-entity handling all go to
 * IridiumToolItem's shared helpers and defaults, so it behaves like the other iridium tools. Only
 * its AxeItem arguments and the constant returned by m_41008_ are its own.
 */
package org.evsazo.iridium.item.items;

import java.util.function.Consumer;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;
import org.evsazo.iridium.core.IridiumTier;
import org.evsazo.iridium.core.IridiumToolItem;

public class IridiumAxe extends AxeItem implements IridiumToolItem {

    /**
     * Passed as AxeItem's attack-speed argument beside an attack-damage argument of 0.0F, so any
     * extra damage comes from IridiumTier.INSTANCE.
     */
    private static final float ATTACK_SPEED = -2.8F;

    public IridiumAxe() {
        super(IridiumTier.INSTANCE, 0.0F, ATTACK_SPEED,
                new Item.Properties()
                        .m_41503_(IridiumTier.DURABILITY)
                        .m_41497_(Rarity.EPIC)
                        .m_41486_());
    }

    public float m_41008_() {
        return 16.0F;
    }

    @Override
    public boolean isRepairable(@NotNull ItemStack stack) {
        return iridiumIsRepairable(stack);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return iridiumIsValidRepairItem(toRepair, repair);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return iridiumDamageItem(stack, amount, entity, onBroken);
    }

    /**
     * Both this and m_41386_ call the IridiumToolItem default explicitly, so that version is used
     * rather than one inherited through the AxeItem class chain, which would otherwise take
     * precedence.
     */
    @Override
    public boolean m_41475_() {
        return IridiumToolItem.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumToolItem.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        return iridiumOnEntityItemUpdate(stack, entity) || super.onEntityItemUpdate(stack, entity);
    }
}
