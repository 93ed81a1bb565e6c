/*
 * Default hooks that tool classes can forward to. Each damage call re-checks the fixed
 * enchantments through FixedEnchantments.ensureFor and reports 1. Repair answers come from
 * IridiumTier, and dropped tools get the same entity protection as other iridium items.
 */
package org.evsazo.iridium.core;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public interface IridiumToolItem extends IridiumProtection {
    default <T extends LivingEntity> int iridiumDamageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // re-check the fixed enchantments; damage is always 1 regardless of amount
        FixedEnchantments.ensureFor(stack);
        return 1;
    }

    default boolean iridiumIsRepairable(ItemStack stack) {
        // Returns false for every stack, while iridiumIsValidRepairItem still accepts iridium
        // nuggets; the two hooks are independent.
        return false;
    }

    default boolean iridiumIsValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return IridiumTier.isValidRepairMaterial(repair);
    }

    default boolean iridiumOnEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // Always false, because protectDrop returns false, so the caller's normal entity update
        // still runs.
        return IridiumProtectionHelper.protectDrop(this, entity);
    }

    default Tier iridiumTier() {
        return IridiumTier.INSTANCE;
    }

    static Ingredient repairIngredient() {
        return IridiumTier.INSTANCE.m_6282_();
    }
}
