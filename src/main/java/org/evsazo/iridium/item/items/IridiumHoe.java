/*
 * A hoe whose use on a block does area work, trying three actions in order until one succeeds. It
 * first plants the offhand's crop on up to 25 farmland blocks around the clicked one, then
 * harvests and replants ripe crops in a 5x5x5 cube, then tills a 3x3x3 cube. If none of these
 * succeeds, it falls back to HoeItem's own handling. A successful action calls m_41622_(1, ...)
 * once on the hoe, however many blocks changed. Repair, damage and dropped-entity handling go
 * through IridiumToolItem like the other iridium tools.
 */
package org.evsazo.iridium.item.items;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.evsazo.iridium.core.IridiumTier;
import org.evsazo.iridium.core.IridiumToolItem;

public class IridiumHoe extends HoeItem implements IridiumToolItem {

    public IridiumHoe() {
        // HoeItem receives 1 and 2.0F as its damage and speed arguments, on top of
        // IridiumTier.INSTANCE.
        super(IridiumTier.INSTANCE, 1, 2.0F,
                new Item.Properties()
                        .m_41503_(IridiumTier.DURABILITY)
                        .m_41497_(Rarity.EPIC)
                        .m_41486_());
    }

    /**
     * Returns a constant 2.0F, lower than the axe's 16.0F and the pickaxe's 7.0F.
     */
    public float m_41008_() {
        return 2.0F;
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos hitPos = context.m_8083_();
        ItemStack hoeStack = context.m_43722_();

        // Returns SUCCESS at once without touching the world, so the area code below runs only
        // when a player exists and m_5776_ is false.
        if (player == null || level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        // Planting from the offhand takes priority, then harvesting, then tilling.
        ItemStack offhandStack = player.m_21206_();
        // If the offhand holds seeds but nothing can be planted, because no farmland is free or no
        // matching seed is in the inventory, control falls through to harvesting.
        if (isSeedItem(offhandStack)) {
            if (tryPlantSeeds(level, player, hitPos, offhandStack)) {
                // One call for the whole patch; planting 25 crops costs the same as planting one.
                hoeStack.m_41622_(1, player, user -> user.m_21190_(context.m_43724_()));
                return InteractionResult.SUCCESS;
            }
        }

        if (tryHarvestCrops(level, player, hitPos, hoeStack, context.m_43724_())) {
            return InteractionResult.SUCCESS;
        }

        if (turnToFarmland(level, player, hitPos, hoeStack, context.m_43724_())) {
            return InteractionResult.SUCCESS;
        }

        // Reached only when planting, harvesting and tilling all report no change.
        return super.m_6225_(context);
    }

    /**
     * Accepts any BlockItem whose block is a CropBlock, plus eight listed items. tryPlantSeeds
     * only plants BlockItems of CropBlocks, so any listed item that is not one of those makes
     * planting return false.
     */
    private static boolean isSeedItem(ItemStack stack) {
        Item item = stack.m_41720_();
        if (item instanceof BlockItem blockItem && blockItem.m_40614_() instanceof CropBlock) {
            return true;
        }
        return item == Items.f_42404_
                || item == Items.f_42733_
                || item == Items.f_42578_
                || item == Items.f_42577_
                || item == Items.f_42619_
                || item == Items.f_42620_
                || item == Items.f_271133_
                || item == Items.f_276594_;
    }

    // Plants the crop on every free farmland block in a 5x5 area around the clicked block.
    private boolean tryPlantSeeds(Level level, Player player, BlockPos center, ItemStack seedStack) {
        // Re-checks the item and binds the CropBlock whose default state is placed.
        if (!(seedStack.m_41720_() instanceof BlockItem blockItem)
                || !(blockItem.m_40614_() instanceof CropBlock cropBlock)) {
            return false;
        }

        // 25 columns at the clicked block's height; for example, clicking (10, 64, 10) covers x 8
        // to 12 and z 8 to 12 at y 64, and plants at y 65.
        int planted = 0;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos pos = center.m_7918_(dx, 0, dz);
                BlockPos above = pos.m_7494_();

                // The column is skipped unless the block is a FarmBlock and the block above passes
                // m_60795_.
                if (!(level.m_8055_(pos).m_60734_() instanceof FarmBlock)) {
                    continue;
                }
                if (!level.m_8055_(above).m_60795_()) {
                    continue;
                }

                // When player.m_7500_() is true, no seed is taken; otherwise each crop needs one
                // seed from consumeOneSeed, and once that fails, the remaining columns place
                // nothing.
                if (player.m_7500_() || consumeOneSeed(player, seedStack)) {
                    level.m_7731_(above, cropBlock.m_49966_(), 3);
                    level.m_5594_(null, above, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    planted++;
                }
            }
        }

        return planted > 0;
    }

    /**
     * Scans the inventory in slot order and takes one item from the first stack whose item matches
     * and whose count is above zero; only the item is compared, not the stack's other data.
     */
    private static boolean consumeOneSeed(Player player, ItemStack seedStack) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack invStack = player.m_150109_().m_8020_(i);
            if (invStack.m_41720_() == seedStack.m_41720_() && invStack.m_41613_() > 0) {
                invStack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    // Harvests fully grown crops in a 5x5x5 area and replants them at age 0.
    private static boolean tryHarvestCrops(Level level, Player player, BlockPos center, ItemStack hoeStack, InteractionHand hand) {
        // The drop lookup needs a ServerLevel, so on any other level nothing is harvested and
        // false is returned.
        if (!(level instanceof ServerLevel serverLevel)) {
            return false;
        }

        boolean harvested = false;
        // 125 positions; for example, clicking y 64 spans y 62 to 66, so crops above and below the
        // clicked block count too.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);

                    // Skips blocks that are not CropBlocks and crops for which m_52307_ returns
                    // false.
                    if (!(state.m_60734_() instanceof CropBlock crop) || !crop.m_52307_(state)) {
                        continue;
                    }

                    // Drops are computed with null as the last argument and spawned at the crop's
                    // own position.
                    for (ItemStack drop : Block.m_49869_(state, serverLevel, pos, null)) {
                        Block.m_49840_(level, pos, drop);
                    }
                    // Replaces the crop in place with the state from m_52289_(0), so no seed is
                    // needed to replant it.
                    level.m_7731_(pos, crop.m_52289_(0), 3);
                    harvested = true;
                }
            }
        }

        if (harvested) {
            // One hoe call and one sound at the centre, however many of the 125 positions were
            // harvested.
            hoeStack.m_41622_(1, player, user -> user.m_21190_(hand));
            level.m_5594_(null, center, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return harvested;
    }

    // Tills every uncovered tillable block in a 3x3x3 area.
    private static boolean turnToFarmland(Level level, Player player, BlockPos center, ItemStack hoeStack, InteractionHand hand) {
        // 27 positions, one block out in each direction; unlike planting, this also covers the
        // layers above and below the clicked block.
        boolean converted = false;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    Block block = state.m_60734_();

                    if (!isTillable(block)) {
                        continue;
                    }
                    // A tillable block is skipped unless the block above it passes m_60795_.
                    if (!level.m_8055_(pos.m_7494_()).m_60795_()) {
                        continue;
                    }

                    // Every match becomes the default state of Blocks.f_50093_, whichever of the
                    // five tillable blocks it was.
                    level.m_7731_(pos, Blocks.f_50093_.m_49966_(), 3);
                    converted = true;
                }
            }
        }

        if (converted) {
            hoeStack.m_41622_(1, player, user -> user.m_21190_(hand));
            level.m_5594_(null, center, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return converted;
    }

    /**
     * Exact identity checks against five vanilla blocks; any other block, including subclasses, is
     * not tilled.
     */
    private static boolean isTillable(Block block) {
        return block == Blocks.f_50440_
                || block == Blocks.f_50493_
                || block == Blocks.f_152549_
                || block == Blocks.f_50195_
                || block == Blocks.f_50599_;
    }

    /**
     * Repair, damage and the two m_ methods below defer to IridiumToolItem, the same way the axe
     * and pickaxe do.
     */
    @Override
    public boolean isRepairable(@NotNull ItemStack stack) {
        return iridiumIsRepairable(stack);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return iridiumIsValidRepairItem(toRepair, repair);
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return iridiumDamageItem(stack, amount, entity, onBroken);
    }

    @Override
    public boolean m_41475_() {
        return IridiumToolItem.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumToolItem.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // The || short-circuits, so HoeItem's update runs only when the iridium handler returns
        // false.
        return iridiumOnEntityItemUpdate(stack, entity) || super.onEntityItemUpdate(stack, entity);
    }
}
