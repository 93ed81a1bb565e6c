/*
 * Defines a sword on IridiumTier.INSTANCE that shares the shovel's handling through
 * IridiumToolItem: repair checks, durability loss and dropped-item ticking all go to its helpers.
 * Only the attack numbers differ, and m_41008_ is not overridden here.
 */
package org.evsazo.iridium.item.items;

import java.util.function.Consumer;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;

import org.jetbrains.annotations.NotNull;
import org.evsazo.iridium.core.IridiumTier;
import org.evsazo.iridium.core.IridiumToolItem;

public class IridiumSword extends SwordItem implements IridiumToolItem {
    public IridiumSword() {
        // Gives an attack damage bonus of 9 and an attack speed of -2.0 on the tier, with the same
        // durability and EPIC rarity as the shovel.
        super(IridiumTier.INSTANCE, 9, -2.0f, new Item.Properties().m_41503_(IridiumTier.DURABILITY).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean isRepairable(@NotNull ItemStack itemStack) {
        return iridiumIsRepairable(itemStack);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return iridiumIsValidRepairItem(toRepair, repair);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return iridiumDamageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean m_41475_() {
        // Needed to pick the interface default over any version inherited through SwordItem.
        return IridiumToolItem.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumToolItem.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // The SwordItem update runs only when the iridium helper returns false.
        return iridiumOnEntityItemUpdate(stack, entity) || super.onEntityItemUpdate(stack, entity);
    }
}
