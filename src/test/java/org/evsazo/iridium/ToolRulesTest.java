/*
 * Tests the fixed enchantment rules and the shared properties of the iridium tools. Levels are
 * read as a triple of f_44962_, f_44953_ and f_44954_: the fishing rod's rule is 1, 5, 5 and the
 * other five tools' rule is 1, 0, 0. The rules must reach stacks on login, pickup, crafting and
 * smelting, for server players only. FixedEnchantments.ensureFor and apply are also called
 * directly. The other tests cover durability, repair, fire and explosion resistance, tier stats
 * and rarity.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.evsazo.iridium.core.FixedEnchantments;
import org.evsazo.iridium.core.IridiumTier;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class ToolRulesTest extends HostTest {
    private static final List<RegistryObject<Item>> TOOLS = List.of(ModItems.IRIDIUM_FISHING_ROD, ModItems.IRIDIUM_PICKAXE,
            ModItems.IRIDIUM_AXE, ModItems.IRIDIUM_SWORD, ModItems.IRIDIUM_SHOVEL, ModItems.IRIDIUM_HOE);

    /**
     * Builds a rod with the given levels in the same order that levels() reads them, so the
     * arguments line up with the expected triples.
     */
    private static ItemStack rod(int mending, int luck, int lure) {
        ItemStack rod = new ItemStack(ModItems.IRIDIUM_FISHING_ROD.get());
        rod.m_41663_(Enchantments.f_44962_, mending);
        rod.m_41663_(Enchantments.f_44953_, luck);
        rod.m_41663_(Enchantments.f_44954_, lure);
        return rod;
    }

    /**
     * Returns the three levels in a fixed order so a whole rule can be compared at once, for
     * example List.of(1, 5, 5) for the rod.
     */
    private static List<Integer> levels(ItemStack stack) {
        return Stream.of(Enchantments.f_44962_, Enchantments.f_44953_, Enchantments.f_44954_).map(stack::getEnchantmentLevel).toList();
    }

    @Test
    void fixedEnchantmentsComeBackOnLoginPickupCraftingAndSmelting() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_AXE.get());
        // Tools sit in inventory slots and in the off hand as well as the main hand, so the login
        // handling must cover the whole inventory, not just the held item.
        player.m_150109_().setItem(20, new ItemStack(ModItems.IRIDIUM_FISHING_ROD.get()));
        player.m_150109_().setItem(37, new ItemStack(ModItems.IRIDIUM_HOE.get()));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.IRIDIUM_SWORD.get()));
        // A plain Player in the same level is logged in too, and its axe must stay at 0, 0, 0, so
        // only server players receive the rules.
        Player notServer = new Player(level);
        notServer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRIDIUM_AXE.get()));

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(notServer));

        assertEquals(List.of(1, 5, 5), levels(player.m_150109_().m_8020_(20)));
        for (ItemStack tool : List.of(player.m_21205_(), player.m_21206_(), player.m_150109_().m_8020_(37))) {
            assertEquals(List.of(1, 0, 0), levels(tool));
        }
        assertEquals(List.of(0, 0, 0), levels(notServer.m_21205_()));

        ItemStack picked = new ItemStack(ModItems.IRIDIUM_PICKAXE.get());
        ItemStack crafted = new ItemStack(ModItems.IRIDIUM_SHOVEL.get());
        ItemStack smelted = new ItemStack(ModItems.IRIDIUM_FISHING_ROD.get());
        // Each path starts from a plain stack: pickup goes through the player, while crafting and
        // smelting go through posted events. The crafted shovel should get the tool rule and the
        // smelted rod the rod rule.
        assertTrue(player.pickUp(new ItemEntity(level, 0, 64, 0, picked)));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, smelted));
        assertEquals(List.of(1, 0, 0), levels(player.m_150109_().m_8020_(1)));
        assertEquals(List.of(1, 0, 0), levels(crafted));
        assertEquals(List.of(1, 5, 5), levels(smelted));
    }

    @Test
    void ensureResetsTheWholeRuleOnlyWhenALevelIsLow() {
        // rod(3, 2, 5) has f_44953_ at 2, below the rule's 5, so the whole rule is rewritten and
        // f_44962_ drops from 3 to 1. rod(2, 6, 5) meets or beats 1, 5, 5 in each place and is
        // left as it was.
        ItemStack low = rod(3, 2, 5);
        FixedEnchantments.ensureFor(low);
        assertEquals(List.of(1, 5, 5), levels(low));

        ItemStack high = rod(2, 6, 5);
        FixedEnchantments.ensureFor(high);
        assertEquals(List.of(2, 6, 5), levels(high));
    }

    @Test
    void applyAddsTheRuleOnceGuardedByItsMarker() {
        Item rod = ModItems.IRIDIUM_FISHING_ROD.get();
        ItemStack marked = new ItemStack(rod);
        // The rule's marker is set by hand before apply, so apply must add nothing to this stack.
        marked.m_41784_().m_128379_(FixedEnchantments.FISHING_ROD.markerKey(), true);
        FixedEnchantments.apply(marked, rod, FixedEnchantments.FISHING_ROD);
        assertEquals(List.of(0, 0, 0), levels(marked));

        ItemStack fresh = new ItemStack(rod);
        FixedEnchantments.apply(fresh, rod, FixedEnchantments.FISHING_ROD);
        // The second apply on the same stack must add nothing, so the enchantment list, read with
        // element type 10 (compound), holds the rule's three entries rather than six.
        FixedEnchantments.apply(fresh, rod, FixedEnchantments.FISHING_ROD);
        assertEquals(3, fresh.m_41783_().m_128437_("Enchantments", 10).size());
    }

    @Test
    void everyDamageCostsOneAndTheToolBreaksAtTenThousand() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_PICKAXE.get());
        ItemStack pickaxe = player.m_21205_();
        boolean[] broken = {false};
        // The first call asks for 50 but only 1 is taken. The 9,999 calls of 1 that follow bring
        // the total to 10,000, the max damage, which breaks the stack and runs the callback. The
        // one-element array lets the lambda record this, since a Java lambda cannot reassign a
        // captured local.
        pickaxe.m_41622_(50, player, user -> broken[0] = true);
        assertEquals(1, pickaxe.getDamageValue());

        for (int i = 1; i < 10_000; i++) {
            pickaxe.m_41622_(1, player, user -> broken[0] = true);
        }

        assertTrue(broken[0]);
        assertTrue(pickaxe.m_41619_());
    }

    @Test
    void toolsRepairOnlyWithIridiumNuggetsAndNeverByCombining() {
        Item taggedNugget = Items.GOLD_INGOT;
        // The gold ingot gets the repair tag to show that repair goes by the tag, not by the
        // nugget item. Items.GOLD_INGOT is shared across tests, so the finally block removes the
        // tag even when an assertion fails.
        taggedNugget.tags.add(IridiumTier.REPAIR_TAG);
        try {
            for (RegistryObject<Item> tool : TOOLS) {
                ItemStack stack = new ItemStack(tool.get());
                assertTrue(tool.get().m_6832_(stack, new ItemStack(ModItems.IRIDIUM_NUGGET.get())));
                assertTrue(tool.get().m_6832_(stack, new ItemStack(taggedNugget)));
                // An iridium ingot and an empty stack are both refused, and isRepairable stays
                // false for every tool, which the test takes to mean no repair by combining.
                assertFalse(tool.get().m_6832_(stack, new ItemStack(ModItems.IRIDIUM_INGOT.get())));
                assertFalse(tool.get().m_6832_(stack, ItemStack.f_41583_));
                assertFalse(tool.get().isRepairable(stack));
            }
        } finally {
            taggedNugget.tags.remove(IridiumTier.REPAIR_TAG);
        }
    }

    @Test
    void iridiumItemsResistFireAndExplosionsAndTheirDropsBecomeInvulnerable() {
        // Walks every registered item whose id has the namespace iridium, so a new item is checked
        // without editing the test. item.toString() names the failing item in each message.
        for (Item item : ForgeRegistries.ITEMS.entries().entrySet().stream()
                .filter(entry -> entry.getKey().m_135827_().equals("iridium")).map(Map.Entry::getValue).toList()) {
            assertTrue(item.m_41475_(), item.toString());
            assertFalse(item.m_41386_(new DamageSource(DamageSources.IN_FIRE, null)), item.toString());
            assertFalse(item.m_41386_(new DamageSource(DamageSources.EXPLOSION, null)), item.toString());
            assertTrue(item.m_41386_(new DamageSource(DamageSources.PLAYER_ATTACK, null)), item.toString());

            ItemEntity drop = new ItemEntity(level, 0, 64, 0, new ItemStack(item));
            // The tick comes before the hit, so the test expects the protection to be in place
            // after the drop's first tick, when even 100 player attack damage must be refused.
            drop.tick();
            assertFalse(drop.m_6469_(new DamageSource(DamageSources.PLAYER_ATTACK, null), 100), item.toString());
        }
    }

    @Test
    void toolsUseTheIridiumTierAndTheirOwnStats() {
        Tier tier = IridiumTier.INSTANCE;
        // The tier's first three values are 10,000, 4 and 15; the 10,000 matches the max damage
        // each tool reports below.
        assertEquals(List.of(10_000, 4, 15), List.of(tier.m_6609_(), tier.m_6604_(), tier.m_6601_()));
        assertEquals(12.0F, tier.m_6624_());
        assertEquals(List.of(7.0F, 16.0F, 7.5F, 2.0F), Stream.of(ModItems.IRIDIUM_PICKAXE, ModItems.IRIDIUM_AXE,
                ModItems.IRIDIUM_SHOVEL, ModItems.IRIDIUM_HOE).map(tool -> ((DiggerItem) tool.get()).m_41008_()).toList());
        assertEquals(-2.8F, ((AxeItem) ModItems.IRIDIUM_AXE.get()).getAttackSpeed());
        assertEquals(9.0F, ((SwordItem) ModItems.IRIDIUM_SWORD.get()).getDamage());
        for (RegistryObject<Item> tool : TOOLS) {
            assertEquals(Rarity.EPIC, tool.get().getRarity());
            assertEquals(10_000, tool.get().getMaxDamage());
            // Items that are not a TieredItem pass. Tiered ones must hold this exact tier
            // instance, compared with ==, not just equal values.
            assertTrue(!(tool.get() instanceof TieredItem tiered) || tiered.getTier() == tier);
        }
        for (RegistryObject<Item> material : List.of(ModItems.IRIDIUM_INGOT, ModItems.IRIDIUM_NUGGET)) {
            assertEquals(Rarity.UNCOMMON, material.get().getRarity());
        }
    }
}
