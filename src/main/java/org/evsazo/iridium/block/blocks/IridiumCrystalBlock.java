/*
 * A plain Block with a nested block item that adds nothing to IridiumBlockItem, so it inherits
 * that class's m_41486_ call and drop protection.
 */
package org.evsazo.iridium.block.blocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.evsazo.iridium.core.IridiumBlockItem;

public class IridiumCrystalBlock extends Block {
    public IridiumCrystalBlock(Properties properties) {
        super(properties);
    }

    public static class IridiumCrystalBlockItem extends IridiumBlockItem {
        public IridiumCrystalBlockItem(Block block, Item.Properties properties) {
            super(block, properties);
        }
    }
}
