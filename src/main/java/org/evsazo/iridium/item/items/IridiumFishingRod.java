/*
 * A fishing rod that handles casting and reeling itself. When m_7203_ is called, it first runs
 * FixedEnchantments.ensureFor on the held stack. It then reels in if the player's f_36083_ hook
 * field is set, or otherwise spawns a new FishingHook into that field. Both paths do nothing when
 * level.m_5776_() is true, and both record the cast flag on the stack through RodCastingState.
 * Enchanting by book or table is refused, and every damage request is reduced to 1.
 */
package org.evsazo.iridium.item.items;

import java.util.function.Consumer;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.evsazo.iridium.core.FixedEnchantments;
import org.evsazo.iridium.core.IridiumProtection;
import org.evsazo.iridium.core.IridiumProtectionHelper;
import org.evsazo.iridium.core.IridiumTier;
import org.evsazo.iridium.core.RodCastingState;
import org.evsazo.iridium.item.ModItems;

public class IridiumFishingRod extends FishingRodItem implements IridiumProtection {

    /**
     * Passed to m_41503_ in the constructor; unlike the other tools, the rod does not use
     * IridiumTier.DURABILITY.
     */
    private static final int DURABILITY = 10000;

    public IridiumFishingRod() {
        super(new Item.Properties()
                .m_41503_(DURABILITY)
                .m_41497_(Rarity.EPIC)
                .m_41486_());
    }

    public static void ensureFixedEnchantments(ItemStack stack) {
        FixedEnchantments.ensureFor(stack);
    }

    /**
     * Resolves ModItems.IRIDIUM_FISHING_ROD with get(), so calling this before item registration
     * fails.
     */
    public static void applyFixedEnchantments(ItemStack stack) {
        FixedEnchantments.apply(stack, ModItems.IRIDIUM_FISHING_ROD.get(), FixedEnchantments.FISHING_ROD);
    }

    /**
     * The static isCast and the instance isCasting read the same RodCastingState flag, which
     * setCasting writes.
     */
    public static boolean isCast(ItemStack stack) {
        return RodCastingState.isCast(stack);
    }

    public void setCasting(ItemStack stack, boolean casting) {
        RodCastingState.set(stack, casting);
    }

    public boolean isCasting(ItemStack stack) {
        return RodCastingState.isCast(stack);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player,
            @NotNull InteractionHand hand) {
        // The stack held in the hand used; ensureFor runs on it before either branch, regardless
        // of m_5776_.
        ItemStack stack = player.m_21120_(hand);
        FixedEnchantments.ensureFor(stack);

        // A non-null f_36083_ means a hook is out, so this call reels in instead of casting; only
        // the casting branch below records the stat through m_36246_.
        if (player.f_36083_ != null) {
            retrieve(level, player, stack, hand);
            player.m_6674_(hand);
            // Both branches return m_19092_ with level.m_5776_() as its flag.
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        cast(level, player, stack);
        player.m_6674_(hand);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private static void retrieve(Level level, Player player, ItemStack stack, InteractionHand hand) {
        // Returns early when m_5776_ is true, so the flag, the hook and the sound are only changed
        // when it is false.
        if (level.m_5776_()) {
            return;
        }

        // The cast flag is cleared before the hook is touched, so isCast reports false even though
        // the hook is removed afterwards.
        RodCastingState.set(stack, false);
        // Held here, since retrieving already discards the hook, which clears player.f_36083_.
        FishingHook hook = player.f_36083_;
        // The value from m_37156_ is only tested for being above zero; the rod then gets
        // m_41622_(1, ...), and that call goes through this class's damageItem, which returns 1.
        int damage = hook.m_37156_(stack);
        if (damage > 0) {
            stack.m_41622_(1, player, user -> user.m_21190_(hand));
        }

        // The hook is removed and the field nulled here as well, so the next call casts again
        // whatever m_37156_ left in f_36083_.
        hook.m_146870_();
        player.f_36083_ = null;
        // Pitch is 0.4 divided by (0.4 times the random value plus 0.8); for example, a random
        // value of 0.5 gives 0.4 / 1.0 = 0.4.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11939_, SoundSource.NEUTRAL,
                0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
    }

    private static void cast(Level level, Player player, ItemStack stack) {
        if (level.m_5776_()) {
            return;
        }

        // The flag is set before the hook exists, so isCast is already true while the hook is
        // being spawned.
        RodCastingState.set(stack, true);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11941_, SoundSource.NEUTRAL,
                0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));

        // Two EnchantmentHelper readings of this stack, kept as luck and speed, are passed into
        // the FishingHook constructor in that order.
        int luck = EnchantmentHelper.m_44904_(stack);
        int speed = EnchantmentHelper.m_44916_(stack);
        FishingHook hook = new FishingHook(player, level, luck, speed);
        level.m_7967_(hook);
        // Storing the hook here is what sends the next call into retrieve.
        player.f_36083_ = hook;
    }

    @Override
    public boolean isRepairable(@NotNull ItemStack stack) {
        // Refuses the repair path gated by isRepairable, while m_6832_ below still accepts any
        // item that IridiumTier.isValidRepairMaterial allows.
        return false;
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return IridiumTier.isValidRepairMaterial(repair);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Book enchanting and table enchanting are both refused, so the rod's enchantments come
        // only from FixedEnchantments.
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @Override
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        // ensureFor runs again on each damage request, and the requested amount is ignored; for
        // example, a request of 5 still yields 1.
        FixedEnchantments.ensureFor(stack);
        return 1;
    }

    @Override
    public boolean m_41475_() {
        return IridiumProtection.super.m_41475_();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return IridiumProtection.super.m_41386_(damageSource);
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        // protectDrop is given this item and the entity, not the stack; when it returns true,
        // FishingRodItem's update is skipped.
        return IridiumProtectionHelper.protectDrop(this, entity) || super.onEntityItemUpdate(stack, entity);
    }
}
