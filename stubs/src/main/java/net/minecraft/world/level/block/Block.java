// Stand-in for Minecraft 1.20.1 (not Mojang's code): a block type; its drops come from its loot table.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    public final Set<TagKey<Block>> tags = new HashSet<>();
    private final BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        defaultState = newState(0);
    }

    protected BlockState newState(int age) {
        BlockState state = new BlockState(this, age);
        STATE_IDS.add(state);
        return state;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    public static int m_49956_(BlockState state) {
        return STATE_IDS.indexOf(state);
    }

    /**
     * The block entity is ignored, and no origin, tool or state is put into the loot parameters,
     * which Minecraft fills in.
     */
    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return level.m_7654_().m_278653_()
                .m_278676_(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()))
                .m_287195_(new LootParams.Builder(level).m_287235_(LootContextParamSets.BLOCK));
    }

    /**
     * Drops at the exact centre, without Minecraft's random offset, doTileDrops gamerule check or
     * pickup delay.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.m_5776_() || stack.m_41619_()) {
            return;
        }
        ItemEntity entity = new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack);
        entity.m_20334_(level.f_46441_.m_188583_() * 0.05, 0.2, level.f_46441_.m_188583_() * 0.05);
        level.m_7967_(entity);
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
