/*
 * Replaces the catch of a player fishing with the iridium rod. Only fish-type items are kept, and
 * sometimes up to seven items from an underwater ruin chest loot table are added. The handler then
 * grants experience, sets rod damage to 1 and cancels the event so the hook spawns nothing itself.
 * Finally it spawns the new drops flying from the hook (or the player) toward the player's eyes.
 */
package org.evsazo.iridium.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.evsazo.iridium.core.FixedEnchantments;
import org.evsazo.iridium.item.ModItems;
import org.evsazo.iridium.item.items.IridiumFishingRod;

@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FishingEvents {
    private static final ResourceLocation TREASURE_LOOT_TABLE = new ResourceLocation("minecraft", "chests/underwater_ruin_big");
    private static final float TREASURE_CHANCE = 0.15f;
    private static final float TREASURE_LUCK = 5.0f;
    private static final int MIN_EXPERIENCE = 3;

    private FishingEvents() {}

    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();
        ItemStack rod = findIridiumRod(player);
        // A rod in the main hand is checked before the off hand. When neither hand holds the rod,
        // ItemStack.f_41583_ is returned and the vanilla catch is left untouched.
        if (rod.m_41619_()) return;
        // Loot and item entities are produced only on a server level.
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;
        List<ItemStack> originalDrops = event.getDrops();
        // With an empty catch the event is not cancelled, so no experience or treasure is given.
        if (originalDrops.isEmpty()) return;

        FixedEnchantments.ensureFor(rod);
        if (rod.m_41720_() instanceof IridiumFishingRod iridiumRod) {
            // The rod's cast flag is cleared through setCasting before the replacement catch is
            // built.
            iridiumRod.setCasting(rod, false);
        }

        // Drops start at the position of player.f_36083_ when that is set, and otherwise at the
        // player's own position.
        Vec3 origin = player.f_36083_ != null ? player.f_36083_.m_20182_() : player.m_20182_();
        List<ItemStack> drops = new ArrayList<>();
        // Copies are kept so the event's list can be cleared below without affecting them. Any
        // item not matched by isFishItem is discarded.
        for (ItemStack drop : originalDrops) {
            if (isFishItem(drop)) {
                drops.add(drop.m_41777_());
            }
        }
        addTreasure(serverLevel, player, rod, origin, drops);

        // The event list is refilled as well as cancelled, so listeners later in the chain see the
        // replacement catch.
        event.getDrops().clear();
        event.getDrops().addAll(drops);
        // The experience is MIN_EXPERIENCE (3) plus a bonus drawn by m_188503_(4).
        player.m_6756_(MIN_EXPERIENCE + serverLevel.f_46441_.m_188503_(4));
        event.damageRodBy(1);
        // Cancelled so the hook spawns neither the original catch nor its experience; it still returns
        // the rod damage set here.
        event.setCanceled(true);
        // The drops are spawned here because the cancelled event no longer spawns them.
        for (ItemStack drop : drops) {
            serverLevel.m_7967_(createDrop(serverLevel, origin, drop, player));
        }
    }

    private static ItemStack findIridiumRod(Player player) {
        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_150930_(ModItems.IRIDIUM_FISHING_ROD.get())) {
            return mainHand;
        }
        ItemStack offHand = player.m_21206_();
        return offHand.m_150930_(ModItems.IRIDIUM_FISHING_ROD.get()) ? offHand : ItemStack.f_41583_;
    }

    private static void addTreasure(ServerLevel level, Player player, ItemStack rod, Vec3 origin, List<ItemStack> drops) {
        // The handler continues only when the float drawn by m_188501_ is below TREASURE_CHANCE
        // (0.15).
        if (level.f_46441_.m_188501_() >= TREASURE_CHANCE) return;
        LootTable table = level.m_7654_().m_278653_().m_278676_(TREASURE_LOOT_TABLE);
        // The handler stops when the lookup returns the shared LootTable.f_79105_ instance.
        if (table == LootTable.f_79105_) return;

        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, origin)
                .m_287286_(LootContextParams.f_81463_, rod)
                .m_287286_(LootContextParams.f_81455_, player)
                .m_287239_(TREASURE_LUCK + player.m_36336_())
                .m_287235_(LootContextParamSets.f_81414_);
        List<ItemStack> loot = table.m_287195_(params);
        // The count is capped by the loot size. If the roll gives 1 + 6 = 7 but the table yields 3
        // stacks, then 3 stacks are added.
        int count = Math.min(loot.size(), 1 + level.f_46441_.m_188503_(7));
        for (int i = 0; i < count; i++) {
            drops.add(loot.get(i).m_41777_());
        }
    }

    private static ItemEntity createDrop(ServerLevel level, Vec3 origin, ItemStack stack, Player player) {
        ItemEntity entity = new ItemEntity(level, origin.m_7096_(), origin.m_7098_(), origin.m_7094_(), stack);
        double dx = player.m_20185_() - origin.m_7096_();
        double dy = player.m_20186_() + player.m_20192_() - origin.m_7098_();
        double dz = player.m_20189_() - origin.m_7094_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The velocity is the unit vector toward the player's eyes times 0.50, plus 0.30 upward.
        // For example, a player 10 blocks away along x only gives (0.5, 0.3, 0). The zero-distance
        // branch avoids dividing by zero and uses a small random sideways push with a fixed upward
        // 0.40 instead.
        if (distance > 0.0) {
            double speed = 0.50;
            entity.m_20334_(dx / distance * speed, dy / distance * speed + 0.30, dz / distance * speed);
        } else {
            entity.m_20334_(level.f_46441_.m_188583_() * 0.10, 0.40, level.f_46441_.m_188583_() * 0.10);
        }
        entity.m_32010_(5);
        return entity;
    }

    private static boolean isFishItem(ItemStack stack) {
        return stack.m_150930_(Items.f_42526_) || stack.m_150930_(Items.f_42527_) || stack.m_150930_(Items.f_42528_) || stack.m_150930_(Items.f_42529_);
    }
}
