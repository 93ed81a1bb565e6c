/*
 * Checks what loading the mod leaves in the Forge registries: five blocks and fifteen items under
 * the iridium namespace, and a creative tab named Iridium with the ingot as its icon that lists
 * the items in CREATIVE_TAB_ORDER.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.evsazo.iridium.core.FixedEnchantments;
import org.evsazo.iridium.item.ModItems;
import org.junit.jupiter.api.Test;

class LoadTest extends HostTest {
    @Test
    void loadRegistersBlocksItemsAndTabAndBindsTheFixedEnchantments() {
        assertEquals(5, ForgeRegistries.BLOCKS.entries().keySet().stream().filter(id -> id.m_135827_().equals("iridium")).count());
        assertEquals(15, ForgeRegistries.ITEMS.entries().keySet().stream().filter(id -> id.m_135827_().equals("iridium")).count());

        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("iridium", "iridium_tab"));
        assertEquals("Iridium", tab.getDisplayName().getString());
        assertSame(ModItems.IRIDIUM_INGOT.get(), tab.getIconItem().m_41720_());
        // Order matters: the tab must list exactly CREATIVE_TAB_ORDER, item for item.
        assertEquals(Arrays.stream(ModItems.CREATIVE_TAB_ORDER).map(RegistryObject::get).toList(),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());

        ItemStack pickaxe = new ItemStack(ModItems.IRIDIUM_PICKAXE.get());
        // ensureFor must put level 1 of f_44962_ on a fresh pickaxe.
        FixedEnchantments.ensureFor(pickaxe);
        assertEquals(1, pickaxe.getEnchantmentLevel(Enchantments.f_44962_));
    }
}
