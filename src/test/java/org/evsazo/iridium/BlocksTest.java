/*
 * Places each of the five iridium blocks in turn and checks its hardness, light level, sound and
 * block item, then breaks it by hand and checks that its drop is that item; the rarity of
 * IRIDIUM_BLOCK is checked last.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;
import org.evsazo.iridium.block.ModBlocks;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class BlocksTest extends HostTest {
    /**
     * One row per block: what the block must report once placed.
     */
    record Expected(RegistryObject<Block> block, RegistryObject<Item> item, float hardness, int light, SoundType sound) {
    }

    @Test
    void blocksKeepTheirPropertiesWhenPlacedAndDropTheirOwnItem() {
        List<Expected> blocks = List.of(
                new Expected(ModBlocks.IRIDIUM_ORE, ModItems.IRIDIUM_ORE, 3.0F, 3, SoundType.f_56742_),
                new Expected(ModBlocks.DEEPSLATE_IRIDIUM_ORE, ModItems.DEEPSLATE_IRIDIUM_ORE, 4.5F, 3, SoundType.f_154677_),
                new Expected(ModBlocks.RAW_IRIDIUM_BLOCK, ModItems.RAW_IRIDIUM_BLOCK, 40.0F, 5, SoundType.f_154655_),
                new Expected(ModBlocks.IRIDIUM_CRYSTAL_BLOCK, ModItems.IRIDIUM_CRYSTAL_BLOCK, 40.0F, 7, SoundType.f_154655_),
                new Expected(ModBlocks.IRIDIUM_BLOCK, ModItems.IRIDIUM_BLOCK, 55.0F, 7, SoundType.f_154655_));
        // An empty hand, so the drop does not hinge on a tool.
        ServerPlayer player = player(0.5, 64, -3.5, Items.AIR);
        for (int i = 0; i < blocks.size(); i++) {
            Expected expected = blocks.get(i);
            // Each block gets its own x, and drops pile up in the level across iterations, so
            // index i of droppedItems is the drop of the i-th break.
            BlockPos pos = new BlockPos(i, 64, 0);
            level.m_7731_(pos, expected.block().get().m_49966_(), 3);
            BlockState placed = level.m_8055_(pos);
            // The placed state must report the row's hardness at its own position.
            assertEquals(expected.hardness(), placed.m_60800_(level, pos));
            assertEquals(expected.light(), placed.getLightEmission());
            assertSame(expected.sound(), placed.m_60734_().properties.sound);
            assertSame(expected.item().get(), expected.block().get().m_5456_());

            assertTrue(player.breakBlock(pos));
            assertTrue(level.m_8055_(pos).m_60795_());
            assertEquals(expected.item().get(), droppedItems().get(i));
        }
        // Rarity is checked only for IRIDIUM_BLOCK.
        assertEquals(Rarity.UNCOMMON, ModItems.IRIDIUM_BLOCK.get().getRarity());
    }
}
