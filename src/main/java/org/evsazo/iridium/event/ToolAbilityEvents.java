/*
 * Adds area effects to iridium tools when a block breaks, plus a right-click path action for the
 * shovel. The pickaxe and shovel, with m_6144_ true, break a 3x3 area facing the player within
 * REACH. The axe, with m_6047_ true, breaks matching logs or leaves in a cube of radius 2. The
 * hoe, with m_6144_ true, cancels the single break and clears a radius-1 cube instead. Each branch
 * then grants movement effects through ToolEffects, and only one tool branch runs per event.
 */
package org.evsazo.iridium.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evsazo.iridium.core.AreaBreak;
import org.evsazo.iridium.core.ToolEffects;
import org.evsazo.iridium.item.ModItems;

@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ToolAbilityEvents {
    private static final double REACH = 5.0;

    private ToolAbilityEvents() {}

    /**
     * LOWEST priority combined with the isCanceled check means a break cancelled by any other
     * handler triggers no sweep.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.isCanceled() || event.getPlayer() == null) return;
        if (!(event.getLevel() instanceof Level level)) return;
        // Nothing runs when level.m_5776_() is true.
        if (level.m_5776_()) return;

        Player player = event.getPlayer();
        ItemStack tool = player.m_21205_();
        BlockPos center = event.getPos();

        if (tool.m_150930_(ModItems.IRIDIUM_PICKAXE.get())) {
            if (!player.m_6144_()) return;
            AreaBreak.sweep3x3FacingPlayer(level, player, center, REACH);
            ToolEffects.haste(player);
            ToolEffects.speedII(player);
            return;
        }

        if (tool.m_150930_(ModItems.IRIDIUM_SHOVEL.get())) {
            if (!player.m_6144_()) return;
            AreaBreak.sweep3x3FacingPlayer(level, player, center, REACH);
            ToolEffects.speedIII(player);
            return;
        }

        if (tool.m_150930_(ModItems.IRIDIUM_AXE.get())) {
            // The axe checks m_6047_, whereas the pickaxe, shovel and hoe check m_6144_.
            if (!player.m_6047_()) return;
            BlockState centerState = event.getState();
            // The broken block must pass isLogOrLeaves. The predicate then limits the sweep to
            // blocks of the same type, so breaking an oak log does not take nearby leaves.
            if (!AreaBreak.isLogOrLeaves(centerState)) return;
            AreaBreak.sweepCube(level, player, center, 2, true, state -> state.m_60734_() == centerState.m_60734_());
            ToolEffects.speedII(player);
            return;
        }

        if (tool.m_150930_(ModItems.IRIDIUM_HOE.get())) {
            if (!player.m_6144_()) return;
            // The original single break is cancelled, so only the sweep removes blocks. The tool
            // is then worn by one use, whatever the number of blocks the sweep cleared.
            event.setCanceled(true);
            AreaBreak.sweepCube(level, player, center, 1, false, null);
            try {
                tool.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
            } finally {
                ToolEffects.speedII(player);
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickBlockShovel(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        if (level.m_5776_()) return;
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        // The shovel path acts only with m_6047_ true, and the click must report a face.
        if (!stack.m_150930_(ModItems.IRIDIUM_SHOVEL.get()) || !player.m_6047_()) return;
        if (event.getFace() == null) return;
        // The click is consumed even when flattening changes nothing, so no other use of the
        // shovel runs on that click.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Durability is spent only when flattenToDirtPath reports true. The hand is copied to a
        // local so the break callback refers to the hand that was used.
        if (AreaBreak.flattenToDirtPath(level, player, event.getPos())) {
            var hand = event.getHand();
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
    }
}
