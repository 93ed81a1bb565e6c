// Stand-in for Minecraft 1.20.1 (not Mojang's code): the vanilla items the mod, its loot and its tests use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42526_ = item("cod");
    public static final Item f_42527_ = item("salmon");
    public static final Item f_42528_ = item("tropical_fish");
    public static final Item f_42529_ = item("pufferfish");
    public static final Item STICK = item("stick");
    public static final Item EMERALD = item("emerald");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item WHEAT = item("wheat");
    public static final Item f_42404_ = register("wheat_seeds", new BlockItem(Blocks.WHEAT, new Item.Properties()));
    /**
     * From here down to pitcher_pod these are plain items, and only wheat_seeds is a block item;
     * in Minecraft each of them plants a crop block.
     */
    public static final Item f_42733_ = item("beetroot_seeds");
    public static final Item f_42577_ = item("melon_seeds");
    public static final Item f_42578_ = item("pumpkin_seeds");
    public static final Item f_42619_ = item("carrot");
    public static final Item f_42620_ = item("potato");
    public static final Item f_271133_ = item("torchflower_seeds");
    public static final Item f_276594_ = item("pitcher_pod");
    public static final Item STONE = blockItem(Blocks.STONE);
    public static final Item DIRT = blockItem(Blocks.f_50493_);
    public static final Item OAK_LOG = blockItem(Blocks.OAK_LOG);
    public static final Item OAK_LEAVES = blockItem(Blocks.OAK_LEAVES);

    private Items() {
    }

    private static Item item(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item blockItem(Block block) {
        return ForgeRegistries.ITEMS.register(ForgeRegistries.BLOCKS.getKey(block), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    }
}
