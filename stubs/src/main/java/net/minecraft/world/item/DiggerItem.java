// Stand-in for Minecraft 1.20.1 (not Mojang's code): a mining tool, the right one for the blocks of its tag.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    private final float attackDamageBaseline;
    private final float attackSpeed;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        this.attackDamageBaseline = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    public float m_41008_() {
        return attackDamageBaseline;
    }

    public float getAttackSpeed() {
        return attackSpeed;
    }

    @Override
    public boolean isCorrectToolForDrops(BlockState state) {
        // Only the tag is checked; Forge and Minecraft also require the tool's tier to suit the
        // block.
        return state.m_204336_(blocks);
    }
}
