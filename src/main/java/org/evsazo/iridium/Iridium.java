/*
 * Boots the mod. The constructor attaches the item, block and creative-tab deferred registers to
 * the mod event bus, and it schedules the fixed-enchantment registration for common setup. The
 * creative tab is built from a supplier, so its icon and contents read ModItems only when the tab
 * entry is created, after the items are registered.
 */
package org.evsazo.iridium;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.evsazo.iridium.block.ModBlocks;
import org.evsazo.iridium.item.ModItems;

@Mod(Iridium.MODID)
public class Iridium {
    public static final String MODID = "iridium";

    private static final String CREATIVE_TAB_KEY = "itemGroup.iridium_tab";
    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    public static final RegistryObject<CreativeModeTab> IRIDIUM_TAB = CREATIVE_TABS.register("iridium_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.IRIDIUM_INGOT.get()))
                    .m_257941_(Component.m_237115_(CREATIVE_TAB_KEY))
                    .m_257501_((params, output) -> {
                        // Items appear in the tab in the order of ModItems.CREATIVE_TAB_ORDER. An
                        // item left out of that list is not added to the tab here.
                        for (RegistryObject<Item> entry : ModItems.CREATIVE_TAB_ORDER) {
                            output.m_246326_(entry.get());
                        }
                    })
                    .m_257652_());

    public Iridium() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modEventBus);
        ModBlocks.register(modEventBus);
        // Each deferred register must be attached before the registry events fire, and the mod
        // constructor runs early enough for that.
        CREATIVE_TABS.register(modEventBus);

        modEventBus.addListener(this::onCommonSetup);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void onCommonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork moves the call out of the parallel setup dispatch, so
        // ModItems.registerFixedEnchantments runs serially after the setup event.
        event.enqueueWork(ModItems::registerFixedEnchantments);
    }
}
