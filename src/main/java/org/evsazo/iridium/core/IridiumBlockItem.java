/*
 * The block item base shared by every block item class here. It applies m_41486_ to the properties
 * and routes its three overrides to IridiumProtection and IridiumProtectionHelper.
 */
package org.evsazo.iridium.core;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class IridiumBlockItem extends BlockItem implements IridiumProtection {
    public IridiumBlockItem(Block block, Item.Properties properties) {
        super(block, properties.m_41486_());
    }

    @Override
    public boolean m_41475_() {
        // A method inherited from a class beats an interface default in Java, so the interface's
        // version applies only through this explicit call.
        return IridiumProtection.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumProtection.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // protectDrop marks the entity and returns false, so control goes on to the superclass
        // update.
        if (IridiumProtectionHelper.protectDrop(this, entity)) {
            return true;
        }

        return super.onEntityItemUpdate(stack, entity);
    }
}
