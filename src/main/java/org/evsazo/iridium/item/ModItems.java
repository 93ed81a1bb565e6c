/*
 * Registers the mod's fifteen items under the "iridium" namespace through one deferred register,
 * and keeps a fixed tab order for them. Every entry builds its item lazily inside a supplier. The
 * five block items call ModBlocks entries inside those suppliers, so those blocks must already be
 * registered when the suppliers run. registerFixedEnchantments pairs the six tools with their
 * FixedEnchantments sets, and CREATIVE_TAB_ORDER is built last from the finished fields.
 */
package org.evsazo.iridium.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evsazo.iridium.block.ModBlocks;
import org.evsazo.iridium.block.blocks.IridiumBlock;
import org.evsazo.iridium.block.blocks.IridiumCrystalBlock;
import org.evsazo.iridium.block.blocks.IridiumOre;
import org.evsazo.iridium.block.blocks.RawIridiumBlock;
import org.evsazo.iridium.core.FixedEnchantments;
import org.evsazo.iridium.item.items.IridiumAxe;
import org.evsazo.iridium.item.items.IridiumFishingRod;
import org.evsazo.iridium.item.items.IridiumHoe;
import org.evsazo.iridium.item.items.IridiumIngot;
import org.evsazo.iridium.item.items.IridiumNugget;
import org.evsazo.iridium.item.items.IridiumPickaxe;
import org.evsazo.iridium.item.items.IridiumShovel;
import org.evsazo.iridium.item.items.IridiumSword;
import org.evsazo.iridium.item.items.RawIridiumCrystal;
import org.evsazo.iridium.item.items.RawIridiumPiece;

public class ModItems {
    /**
     * Entries are only created once this DeferredRegister has been registered on an event bus;
     * calling get() on any RegistryObject below before that point fails.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "iridium");

    /**
     * The four material items each get a fresh Item.Properties, and their constructors adjust it;
     * IridiumIngot and IridiumNugget, for example, pass Rarity.UNCOMMON into it through m_41497_.
     */
    public static final RegistryObject<Item> IRIDIUM_INGOT = ITEMS.register("iridium_ingot",
            () -> new IridiumIngot(new Item.Properties()));
    public static final RegistryObject<Item> RAW_IRIDIUM_PIECE = ITEMS.register("raw_iridium_piece",
            () -> new RawIridiumPiece(new Item.Properties()));
    public static final RegistryObject<Item> IRIDIUM_NUGGET = ITEMS.register("iridium_nugget",
            () -> new IridiumNugget(new Item.Properties()));
    public static final RegistryObject<Item> RAW_IRIDIUM_CRYSTAL = ITEMS.register("raw_iridium_crystal",
            () -> new RawIridiumCrystal(new Item.Properties()));

    /**
     * ModBlocks.IRIDIUM_ORE.get() runs only when this supplier runs, not when the class loads, so
     * the block only has to exist by item registration time.
     */
    public static final RegistryObject<Item> IRIDIUM_ORE = ITEMS.register("iridium_ore",
            () -> new IridiumOre.IridiumOreItem(ModBlocks.IRIDIUM_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEEPSLATE_IRIDIUM_ORE = ITEMS.register("deepslate_iridium_ore",
            () -> new IridiumOre.DeepslateIridiumOreItem(ModBlocks.DEEPSLATE_IRIDIUM_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RAW_IRIDIUM_BLOCK = ITEMS.register("raw_iridium_block",
            () -> new RawIridiumBlock.RawIridiumBlockItem(ModBlocks.RAW_IRIDIUM_BLOCK.get(), new Item.Properties()));
    /**
     * The registry name is "raw_iridium_crystal_block" while the field is IRIDIUM_CRYSTAL_BLOCK;
     * resource files and lookups by name must use the string.
     */
    public static final RegistryObject<Item> IRIDIUM_CRYSTAL_BLOCK = ITEMS.register("raw_iridium_crystal_block",
            () -> new IridiumCrystalBlock.IridiumCrystalBlockItem(ModBlocks.IRIDIUM_CRYSTAL_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> IRIDIUM_BLOCK = ITEMS.register("iridium_block",
            () -> new IridiumBlock.IridiumBlockItem(ModBlocks.IRIDIUM_BLOCK.get(), new Item.Properties()));

    /**
     * Each tool has a no-argument constructor that builds its own properties, so a constructor
     * reference serves directly as the supplier.
     */
    public static final RegistryObject<Item> IRIDIUM_FISHING_ROD = ITEMS.register("iridium_fishing_rod",
            IridiumFishingRod::new);
    public static final RegistryObject<Item> IRIDIUM_PICKAXE = ITEMS.register("iridium_pickaxe",
            IridiumPickaxe::new);
    public static final RegistryObject<Item> IRIDIUM_SWORD = ITEMS.register("iridium_sword",
            IridiumSword::new);
    public static final RegistryObject<Item> IRIDIUM_AXE = ITEMS.register("iridium_axe",
            IridiumAxe::new);
    public static final RegistryObject<Item> IRIDIUM_HOE = ITEMS.register("iridium_hoe",
            IridiumHoe::new);
    public static final RegistryObject<Item> IRIDIUM_SHOVEL = ITEMS.register("iridium_shovel",
            IridiumShovel::new);

    /**
     * Passes the RegistryObjects themselves rather than get() results, so the pairing can be made
     * without resolving the items here; IridiumFishingRod.applyFixedEnchantments later uses the
     * same IRIDIUM_FISHING_ROD and FISHING_ROD pair.
     */
    public static void registerFixedEnchantments() {
        FixedEnchantments.bind(IRIDIUM_FISHING_ROD, FixedEnchantments.FISHING_ROD);
        FixedEnchantments.bind(IRIDIUM_PICKAXE, FixedEnchantments.PICKAXE);
        FixedEnchantments.bind(IRIDIUM_AXE, FixedEnchantments.AXE);
        FixedEnchantments.bind(IRIDIUM_SWORD, FixedEnchantments.SWORD);
        FixedEnchantments.bind(IRIDIUM_SHOVEL, FixedEnchantments.SHOVEL);
        FixedEnchantments.bind(IRIDIUM_HOE, FixedEnchantments.HOE);
    }

    /**
     * Static fields initialise in textual order, so this field must stay below every item field it
     * lists; if moved above them, the array would hold nulls.
     */
    public static final RegistryObject<Item>[] CREATIVE_TAB_ORDER = createCreativeTabOrder();

    /**
     * Java cannot create an array of a generic type, so a raw RegistryObject[] is built and
     * returned as RegistryObject<Item>[], an unchecked conversion that this annotation silences;
     * the order is six tools, four materials, then the five block items.
     */
    @SuppressWarnings("unchecked")
    private static RegistryObject<Item>[] createCreativeTabOrder() {
        return new RegistryObject[] {
                IRIDIUM_FISHING_ROD,
                IRIDIUM_HOE,
                IRIDIUM_SWORD,
                IRIDIUM_AXE,
                IRIDIUM_PICKAXE,
                IRIDIUM_SHOVEL,
                RAW_IRIDIUM_PIECE,
                RAW_IRIDIUM_CRYSTAL,
                IRIDIUM_NUGGET,
                IRIDIUM_INGOT,
                IRIDIUM_ORE,
                DEEPSLATE_IRIDIUM_ORE,
                RAW_IRIDIUM_BLOCK,
                IRIDIUM_CRYSTAL_BLOCK,
                IRIDIUM_BLOCK
        };
    }
}
