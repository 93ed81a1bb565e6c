/*
 * Drives the iridium fishing rod through its use method, the hook's tick and ItemFishedEvent posts
 * on the Forge event bus. Casting and reeling in switch the cast item properties, holding the rod
 * shortens the hook's wait, and a catch made with it is replaced by the handler's own loot and
 * experience. Catches from other rods or with no drops are left as posted, and the rod refuses
 * enchanting and always takes one damage.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class FishingTest extends HostTest {
    /**
     * Calls the property registered under the given id for the rod's item, with no level or entity
     * and seed 0; it reads 1.0 while the hook is out and 0.0 otherwise.
     */
    private static float cast(ItemStack rod, String property) {
        return ItemProperties.getProperty(rod.m_41720_(), new ResourceLocation(property)).call(rod, null, null, 0);
    }

    /**
     * Writes the hook's private int field f_37090_ by reflection, so both hooks in the wait test
     * start from the same value.
     */
    private static void setWait(FishingHook hook, int ticks) throws ReflectiveOperationException {
        Field wait = FishingHook.class.getDeclaredField("f_37090_");
        wait.setAccessible(true);
        wait.setInt(hook, ticks);
    }

    @Test
    void useCastsThenRetrievesAndTheCastPropertyFollows() {
        ServerPlayer player = player(0, 64, 0, ModItems.IRIDIUM_FISHING_ROD.get());
        ItemStack rod = player.m_21205_();
        Item item = rod.m_41720_();
        assertEquals(0.0F, cast(rod, "iridium:cast"));

        // The first use casts: the hook joins the level, the rod carries level 5 of f_44954_, and
        // one cast sound and one use stat are recorded.
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);

        FishingHook hook = player.f_36083_;
        assertTrue(level.entities.contains(hook));
        assertEquals(1.0F, cast(rod, "iridium:cast"));
        assertEquals(1.0F, cast(rod, "minecraft:cast"));
        assertEquals(5, rod.getEnchantmentLevel(Enchantments.f_44954_));
        assertEquals(List.of(SoundEvents.f_11941_), level.sounds);
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(item)));
        assertSame(InteractionHand.MAIN_HAND, player.swingingArm);

        // The second use reels in an empty hook: no damage, a second sound, and the use stat stays
        // at 1.
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);

        assertNull(player.f_36083_);
        assertTrue(hook.isRemoved());
        assertEquals(0.0F, cast(rod, "iridium:cast"));
        assertEquals(0, rod.getDamageValue());
        assertEquals(SoundEvents.f_11939_, level.sounds.get(1));
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(item)));
    }

    @Test
    void holdingTheRodCutsTheWaitToAFifth() throws ReflectiveOperationException {
        ServerPlayer angler = player(0, 64, 0, ModItems.IRIDIUM_FISHING_ROD.get());
        ServerPlayer other = player(0, 64, 0, Items.STICK);
        FishingHook fast = new FishingHook(angler, level, 0, 0);
        FishingHook slow = new FishingHook(other, level, 0, 0);
        setWait(fast, 100);
        setWait(slow, 100);

        // The rod's hook drops from 100 to 20 on the first tick and then one a tick to 1 after
        // nineteen; the twentieth reaches 0, while the other hook still has 81 left.
        for (int tick = 0; tick < 19; tick++) {
            fast.tick();
            slow.tick();
        }
        assertFalse(fast.isBiting(), "the wait is cut once, not on every tick");
        fast.tick();

        assertTrue(fast.isBiting(), "100 -> 20 -> 19, then one a tick to 0");
        assertFalse(slow.isBiting());
    }

    @Test
    void aCatchWithTheRodGivesOnlyTheFishTreasureAndExperienceOfTheHandler() {
        // Both overridden random calls return zero, so the catch below comes out the same every
        // run.
        level.f_46441_ = new RandomSource() {
            @Override
            public float m_188501_() {
                return 0.0F;
            }

            @Override
            public int m_188503_(int bound) {
                return 0;
            }
        };
        ServerPlayer player = player(0, 64, 3, ModItems.IRIDIUM_FISHING_ROD.get());
        ItemStack rod = player.m_21205_();
        rod.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // Moving the hook and ticking it once readies the catch that the next use reels in.
        player.f_36083_.setPos(0, 62, 0);
        player.f_36083_.tick();

        rod.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

        List<ItemEntity> drops = level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
        // Only the handler's two items appear, each with a pickup delay of 5 and flung toward +z,
        // where the player stands at z=3; the player gains 3 experience and the rod one damage.
        assertEquals(List.of(Items.f_42526_, Items.EMERALD), droppedItems());
        assertTrue(drops.stream().allMatch(drop -> drop.getPickUpDelay() == 5 && drop.getDeltaMovement().z() > 0));
        assertEquals(3, player.totalExperience);
        assertEquals(1, rod.getDamageValue());
        assertEquals(0.0F, cast(rod, "iridium:cast"));
    }

    @Test
    void aCatchWithoutTheRodOrWithNothingIsLeftAlone() {
        ServerPlayer other = player(0, 64, 0, Items.STICK);
        // The first hook belongs to a player holding a stick; the second belongs to a rod holder
        // but carries no drops and asks for 2 damage.
        ItemFishedEvent untouched = new ItemFishedEvent(List.of(new ItemStack(Items.STICK)), 1, new FishingHook(other, level, 0, 0));
        ServerPlayer angler = player(0, 64, 0, ModItems.IRIDIUM_FISHING_ROD.get());
        ItemFishedEvent empty = new ItemFishedEvent(List.of(), 2, new FishingHook(angler, level, 0, 0));

        // Neither post is cancelled: the stick stays, the damage stays 2, and no experience or
        // items appear.
        assertFalse(MinecraftForge.EVENT_BUS.post(untouched));
        assertFalse(MinecraftForge.EVENT_BUS.post(empty));

        assertEquals(Items.STICK, untouched.getDrops().get(0).m_41720_());
        assertEquals(2, empty.getRodDamage());
        assertEquals(0, angler.totalExperience);
        assertTrue(droppedItems().isEmpty());
    }

    @Test
    void theRodRefusesBooksAndTheTableAndAlwaysTakesOneDamage() {
        Item rod = ModItems.IRIDIUM_FISHING_ROD.get();
        ItemStack stack = new ItemStack(rod);
        assertFalse(rod.isBookEnchantable(stack, new ItemStack(Items.STICK)));
        assertFalse(rod.canApplyAtEnchantingTable(stack, Enchantments.f_44962_));
        // Asked for 10 damage, the rod takes 1.
        assertEquals(1, rod.damageItem(stack, 10, null, user -> { }));
    }
}
