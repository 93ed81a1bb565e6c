/*
 * The plain item base, with the same wiring as IridiumBlockItem: m_41486_ on the properties, and
 * overrides that delegate to IridiumProtection and its helper.
 */
package org.evsazo.iridium.core;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class IridiumItem extends Item implements IridiumProtection {
    public IridiumItem(Properties properties) {
        super(properties.m_41486_());
    }

    @Override
    public boolean m_41475_() {
        // Inherited class methods win over interface defaults, so the default applies only through
        // this call.
        return IridiumProtection.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumProtection.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        if (IridiumProtectionHelper.protectDrop(this, entity)) {
            return true;
        }

        return super.onEntityItemUpdate(stack, entity);
    }
}
