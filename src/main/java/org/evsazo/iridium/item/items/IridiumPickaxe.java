/*
 * A pickaxe on IridiumTier whose behaviour beyond PickaxeItem comes from IridiumToolItem. Repair
 * checks, durability loss and dropped-entity handling all forward to that interface's helpers or
 * defaults, as they do for the axe and hoe. Only the constructor arguments and the constant from
 * m_41008_ are its own.
 */
package org.evsazo.iridium.item.items;

import java.util.function.Consumer;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;
import org.evsazo.iridium.core.IridiumTier;
import org.evsazo.iridium.core.IridiumToolItem;

public class IridiumPickaxe extends PickaxeItem implements IridiumToolItem {

    public IridiumPickaxe() {
        // PickaxeItem receives 0 and -2.5F as its damage and speed arguments, and properties
        // carrying IridiumTier.DURABILITY and Rarity.EPIC.
        super(IridiumTier.INSTANCE,
                0,
                -2.5F,
                new Item.Properties()
                        .m_41503_(IridiumTier.DURABILITY)
                        .m_41497_(Rarity.EPIC)
                        .m_41486_());
    }

    public float m_41008_() {
        return 7.0F;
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
        // Forge applies the returned int instead of the requested amount, so iridiumDamageItem
        // alone decides how much durability is lost.
        return iridiumDamageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean m_41475_() {
        // These two calls choose the IridiumToolItem default by name, so it is used over any
        // version inherited through PickaxeItem's class chain.
        return IridiumToolItem.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumToolItem.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // When iridiumOnEntityItemUpdate returns true, PickaxeItem's own update never runs for
        // that tick.
        return iridiumOnEntityItemUpdate(stack, entity) || super.onEntityItemUpdate(stack, entity);
    }
}
