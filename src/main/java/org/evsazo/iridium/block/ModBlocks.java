/*
 * Declares the mod's five blocks in one deferred register. Each RegistryObject resolves only after
 * Iridium's constructor attaches the register to the mod event bus and registration runs. Both
 * ores are IridiumOre instances and differ only in their first m_60913_ value (3.0 vs 4.5) and
 * their sound. The raw and crystal blocks share crystalLike and differ only in the level passed (5
 * vs 7). The iridium block builds its own properties.
 */
package org.evsazo.iridium.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evsazo.iridium.Iridium;
import org.evsazo.iridium.block.blocks.IridiumBlock;
import org.evsazo.iridium.block.blocks.IridiumCrystalBlock;
import org.evsazo.iridium.block.blocks.IridiumOre;
import org.evsazo.iridium.block.blocks.RawIridiumBlock;

public class ModBlocks {
    /**
     * Holds every block declared here. The suppliers passed to it run at registration time, not
     * when this class loads.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Iridium.MODID);

    // Overworld
    public static final RegistryObject<Block> IRIDIUM_ORE = registerBlock("iridium_ore",
            () -> new IridiumOre(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_)
                    .m_60913_(3.0f, 3.0f)
                    .m_60953_(state -> 3)
                    .m_60918_(SoundType.f_56742_)));

    // Deepslate
    public static final RegistryObject<Block> DEEPSLATE_IRIDIUM_ORE = registerBlock("deepslate_iridium_ore",
            () -> new IridiumOre(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_)
                    .m_60913_(4.5f, 3.0f)
                    .m_60953_(state -> 3)
                    .m_60918_(SoundType.f_154677_)));

    public static final RegistryObject<Block> RAW_IRIDIUM_BLOCK = registerBlock("raw_iridium_block",
            () -> new RawIridiumBlock(crystalLike(5)));

    /**
     * The registry id is raw_iridium_crystal_block, not the field name. Lookups by id must use
     * that string.
     */
    public static final RegistryObject<Block> IRIDIUM_CRYSTAL_BLOCK = registerBlock("raw_iridium_crystal_block",
            () -> new IridiumCrystalBlock(crystalLike(7)));

    public static final RegistryObject<Block> IRIDIUM_BLOCK = registerBlock("iridium_block",
            () -> new IridiumBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_)
                    .m_60913_(55.0f, 1500f)
                    .m_60953_(state -> 7)
                    .m_60918_(SoundType.f_154655_)));

    /**
     * Builds fresh Properties on each call, and the m_60953_ function returns the given lightLevel
     * for every block state. For example, crystalLike(7) yields 7 for each state of the crystal
     * block, with the same 40.0f/1500f values as the raw block.
     */
    private static BlockBehaviour.Properties crystalLike(int lightLevel) {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283765_)
                .m_60913_(40.0f, 1500f)
                .m_60953_(state -> lightLevel)
                .m_60918_(SoundType.f_154655_);
    }

    // Helper function to register a block.
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // A thin wrapper over BLOCKS.register; no block item is created here.
        return BLOCKS.register(name, block);
    }

    // This will be called in the constructor of Iridium to receive the IEventBus
    public static void register(IEventBus eventBus) {
        // Must run while the mod is being constructed, before the registry events; Iridium's
        // constructor calls it.
        BLOCKS.register(eventBus);
    }
}
