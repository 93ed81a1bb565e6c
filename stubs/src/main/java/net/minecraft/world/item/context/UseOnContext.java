// Stand-in for Minecraft 1.20.1 (not Mojang's code): an item used on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockHitResult hit;

    /**
     * Public here; Minecraft keeps this constructor protected and offers a public one taking
     * player, hand and hit.
     */
    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public Level m_43725_() {
        return level;
    }

    public Player m_43723_() {
        return player;
    }

    public BlockPos m_8083_() {
        return hit.getBlockPos();
    }

    public ItemStack m_43722_() {
        return stack;
    }

    public InteractionHand m_43724_() {
        return hand;
    }
}
