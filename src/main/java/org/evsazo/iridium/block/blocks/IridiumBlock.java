/*
 * A plain Block with a nested block item that sets m_41497_(Rarity.UNCOMMON) on the properties
 * before handing them to the shared IridiumBlockItem.
 */
package org.evsazo.iridium.block.blocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;

public class IridiumBlock extends Block {
    public IridiumBlock(Properties properties) {
        super(properties);
    }

    public static class IridiumBlockItem extends org.evsazo.iridium.core.IridiumBlockItem {
        public IridiumBlockItem(Block block, Item.Properties properties) {
            super(block, properties.m_41497_(Rarity.UNCOMMON));
        }
    }
}
