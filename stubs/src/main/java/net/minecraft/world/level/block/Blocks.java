// Stand-in for Minecraft 1.20.1 (not Mojang's code): the vanilla blocks the mod and its tests use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.m_284310_()));
    public static final Block STONE = register("stone",
            new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F).requiresCorrectToolForDrops()), BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block BEDROCK = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50493_ = register("dirt", new Block(soil()), BlockTags.f_144274_);
    public static final Block f_50440_ = register("grass_block", new Block(soil()), BlockTags.f_144274_);
    public static final Block f_152549_ = register("rooted_dirt", new Block(soil()), BlockTags.f_144274_);
    public static final Block f_50195_ = register("mycelium", new Block(soil()), BlockTags.f_144274_);
    public static final Block f_50599_ = register("podzol", new Block(soil()), BlockTags.f_144274_);
    public static final Block f_152481_ = register("dirt_path", new Block(soil()));
    public static final Block f_50093_ = register("farmland", new FarmBlock(soil()));
    public static final Block OAK_LOG = register("oak_log",
            new Block(Properties.m_284310_().m_60913_(2.0F, 2.0F).m_60918_(SoundType.WOOD)), BlockTags.f_13106_);
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.m_284310_().m_60913_(0.2F, 0.2F)), BlockTags.f_13035_);
    public static final CropBlock WHEAT = register("wheat", new CropBlock(Properties.m_284310_()));

    private Blocks() {
    }

    /**
     * Every soil here gets 0.6 and gravel sounds; in Minecraft dirt, rooted dirt and podzol have
     * 0.5, dirt path 0.65, and grass, mycelium and path sound like grass.
     */
    private static Properties soil() {
        return Properties.m_284310_().m_60913_(0.6F, 0.6F).m_60918_(SoundType.GRAVEL);
    }

    @SafeVarargs
    private static <T extends Block> T register(String name, T block, TagKey<Block>... tags) {
        block.tags.addAll(java.util.List.of(tags));
        return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
    }
}
