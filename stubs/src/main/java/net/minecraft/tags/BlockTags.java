// Stand-in for Minecraft 1.20.1 (not Mojang's code): block tags; Blocks gives the vanilla blocks theirs.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = create(new ResourceLocation("logs"));
    public static final TagKey<Block> f_13035_ = create(new ResourceLocation("leaves"));
    public static final TagKey<Block> f_144274_ = create(new ResourceLocation("dirt"));
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create(new ResourceLocation("mineable/pickaxe"));

    private BlockTags() {
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return new TagKey<>(id);
    }
}
