/*
 * Changes the result that cooking recipes report from getResultItem before the original method
 * runs. Recipes whose result item has namespace iridium and a path containing iridium_nugget
 * return a stack of 6 when the input ingredient lists raw_iridium_block, and 3 otherwise. All
 * other recipes fall through to the normal method.
 */
package org.evsazo.iridium.mixin;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractCookingRecipe.class)
public abstract class AbstractCookingRecipeMixin {
    @Shadow @Final private ItemStack f_43730_; // output
    @Shadow @Final protected Ingredient f_43729_; // input
    @Shadow @Final private ResourceLocation f_43727_; // id

    @Inject(method = "getResultItem(Lnet/minecraft/core/RegistryAccess;)Lnet/minecraft/world/item/ItemStack;",
            at = @At("HEAD"), cancellable = true)
    private void modifyIridiumOutput(RegistryAccess registryAccess, CallbackInfoReturnable<ItemStack> cir) {
        // A result with no registry key leaves the original method untouched, because returning
        // without setting a value does not cancel the call.
        ResourceLocation outputId = ForgeRegistries.ITEMS.getKey(f_43730_.m_41720_());
        if (outputId == null) {
            return;
        }


        // 检查输出是否为 iridium:iridium_nugget
        boolean isIridiumNuggetOutput = outputId.m_135827_().equals("iridium") &&
                (outputId.m_135815_().contains("iridium_nugget") || outputId.m_135815_().equals("iridium_nugget"));
        // The contains test already accepts the exact path, so any path with iridium_nugget inside
        // it also matches.
        if (!isIridiumNuggetOutput) {
            return;
        }

        // 检查输入是否包含 iridium:raw_iridium_block
        boolean hasRawIridiumBlock = false;
        // Every stack the ingredient lists is scanned, and one raw_iridium_block among several
        // alternatives is enough to give 6.
        for (ItemStack itemStack : f_43729_.m_43908_()) {
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
            if (itemId != null && itemId.m_135827_().equals("iridium") &&
                    itemId.m_135815_().equals("raw_iridium_block")) {
                hasRawIridiumBlock = true;
                break;
            }
        }

        // 设置输出数量：有 raw_iridium_block 为 6，否则为 3
        int outputCount = hasRawIridiumBlock ? 6 : 3;
        // The count is set on the stack from m_41777_ rather than on f_43730_ itself.
        ItemStack modifiedOutput = f_43730_.m_41777_();
        modifiedOutput.m_41764_(outputCount);
        // Setting a return value on this cancellable callback skips the original getResultItem
        // body.
        cir.setReturnValue(modifiedOutput);
    }
}
