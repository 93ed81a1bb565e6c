package org.evsazo.iridium.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evsazo.iridium.item.ModItems;

@Mixin(FishingHook.class)
public abstract class FishingHookMixin {

    @Shadow private int f_37090_;

    @Shadow
    public abstract Player m_37168_();

    // Whether the current wait has been cut already; cleared once the count runs out.
    @Unique
    private boolean iridium$waitCut;

    /**
     * HEAD runs before the method body reads the counter, so this call already uses the shortened
     * value.
     */
    @Inject(method = "catchingFish", at = @At("HEAD"))
    private void iridium$speedUpBite(BlockPos pos, CallbackInfo callback) {
        Player player = m_37168_();
        // Leaves the hook untouched when it has no owner, the count has already run out, or this
        // wait was cut already.
        if (f_37090_ <= 0) iridium$waitCut = false;
        if (player == null || f_37090_ <= 0 || iridium$waitCut) return;

        // Cut the remaining wait to a fifth (at least one tick), once per wait, while an iridium rod
        // is held
        if (isHoldingIridiumRod(player)) {
            // For example, 23 becomes 4, and 3 becomes 1 rather than 0.
            f_37090_ = Math.max(1, f_37090_ / 5);
            iridium$waitCut = true;
        }
    }

    private static boolean isHoldingIridiumRod(Player player) {
        return player.m_21205_().m_150930_(ModItems.IRIDIUM_FISHING_ROD.get())
                || player.m_21206_().m_150930_(ModItems.IRIDIUM_FISHING_ROD.get());
    }
}
