/*
 * The raw iridium block, built on DropExperienceBlock. Its nested item class hands the block and
 * properties unchanged to IridiumBlockItem and inherits that class's protection behaviour.
 */
package org.evsazo.iridium.block.blocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;

import org.evsazo.iridium.core.IridiumBlockItem;

public class RawIridiumBlock extends DropExperienceBlock {
    public RawIridiumBlock(Properties properties) {
        super(properties);
    }

    public static class RawIridiumBlockItem extends IridiumBlockItem {
        public RawIridiumBlockItem(Block block, Item.Properties properties) {
            super(block, properties);
        }
    }
}
