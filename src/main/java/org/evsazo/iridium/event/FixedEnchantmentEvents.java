/*
 * Passes stacks to FixedEnchantments.ensureFor at four points. At login it covers the whole
 * inventory of server players. On every pickup it covers the whole inventory again. After crafting
 * and smelting it covers the result stack only.
 */
package org.evsazo.iridium.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evsazo.iridium.core.FixedEnchantments;

@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FixedEnchantmentEvents {
    private FixedEnchantmentEvents() {}

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // Login handling is limited to ServerPlayer instances, so a client-side player object is
        // skipped.
        if (player instanceof ServerPlayer) {
            ensureInventory(player);
        }
    }

    @SubscribeEvent
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        // The whole inventory is rescanned on each pickup, not just the picked-up item.
        ensureInventory(event.getEntity());
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        FixedEnchantments.ensureFor(event.getCrafting());
    }

    @SubscribeEvent
    public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
        FixedEnchantments.ensureFor(event.getSmelting());
    }

    /**
     * Walks every slot index that m_150109_ reports, then m_21206_ and each stack from m_6168_.
     * ensureFor is therefore reached for the same stack more than once if these views overlap.
     */
    private static void ensureInventory(Player player) {
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            FixedEnchantments.ensureFor(player.m_150109_().m_8020_(slot));
        }
        FixedEnchantments.ensureFor(player.m_21206_());
        for (ItemStack armor : player.m_6168_()) {
            FixedEnchantments.ensureFor(armor);
        }
    }
}
