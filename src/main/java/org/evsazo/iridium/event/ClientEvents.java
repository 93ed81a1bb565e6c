/*
 * On the client only, registers two item property functions for the iridium rod during client
 * setup. One is namespaced "iridium:cast" and the other is the unnamespaced "cast". Both return
 * 1.0 when RodCastingState.isCast holds and 0.0 otherwise, so model overrides keyed on either name
 * follow the stored cast flag.
 */
package org.evsazo.iridium.event;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.evsazo.iridium.core.RodCastingState;
import org.evsazo.iridium.item.ModItems;

@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Registration is deferred through enqueueWork so that it runs on the main thread rather
        // than alongside the parallel mod setup work.
        event.enqueueWork(() -> {
            ItemProperties.register(ModItems.IRIDIUM_FISHING_ROD.get(), new ResourceLocation("iridium", "cast"),
                    (stack, level, entity, seed) -> castValue(stack));
            ItemProperties.register(ModItems.IRIDIUM_FISHING_ROD.get(), new ResourceLocation("cast"),
                    (stack, level, entity, seed) -> castValue(stack));
        });
    }

    private static float castValue(ItemStack stack) {
        return RodCastingState.isCast(stack) ? 1.0F : 0.0F;
    }
}
