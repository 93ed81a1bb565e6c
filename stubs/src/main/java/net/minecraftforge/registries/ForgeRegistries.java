// Stand-in for Forge 47 (not Forge's code): the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
    /**
     * Forge types these fields as IForgeRegistry, not the plain Registry used here.
     */
    public static final Registry<Block> BLOCKS = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEMS = new Registry<>(Registries.ITEM);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>(Registries.f_279569_);

    private ForgeRegistries() {
    }
}
