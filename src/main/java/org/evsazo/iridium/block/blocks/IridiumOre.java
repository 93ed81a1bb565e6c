/*
 * The ore block, built on DropExperienceBlock and used by ModBlocks for both the stone and
 * deepslate ore. The block passes its properties straight up. Its two nested item classes, one per
 * ore, pass the block and properties unchanged to IridiumBlockItem.
 */
package org.evsazo.iridium.block.blocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;

import org.evsazo.iridium.core.IridiumBlockItem;

public class IridiumOre extends DropExperienceBlock {

    public IridiumOre(Properties properties) {
        super(properties);
    }

    public static class IridiumOreItem extends IridiumBlockItem {
        public IridiumOreItem(Block block, Item.Properties properties) {
            super(block, properties);
        }
    }

    public static class DeepslateIridiumOreItem extends IridiumBlockItem {
        public DeepslateIridiumOreItem(Block block, Item.Properties properties) {
            super(block, properties);
        }
    }
}
