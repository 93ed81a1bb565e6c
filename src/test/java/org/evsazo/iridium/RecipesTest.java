/*
 * Checks the smelting and blasting recipes that IridiumRecipeManager adds when a server starts,
 * and the nugget counts a cooking recipe yields. Each recipe found for the three inputs must give
 * nuggets with the expected count, cooking times and 3.0 experience. A second start of the same
 * server must add nothing, while a new server gets its own.
 */
package org.evsazo.iridium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import org.evsazo.iridium.item.ModItems;
import org.evsazo.iridium.recipe.IridiumRecipeManager;
import org.junit.jupiter.api.Test;

class RecipesTest extends HostTest {
    /**
     * Builds a smelting recipe asking for one item and returns the count its result actually
     * reports.
     */
    private static int cookedCount(Item input, Item output) {
        return new SmeltingRecipe(new ResourceLocation("test", "recipe"), "", CookingBookCategory.MISC,
                Ingredient.m_43929_(input), new ItemStack(output, 1), 0.1F, 200).getResultItem(RegistryAccess.EMPTY).m_41613_();
    }

    @Test
    void serverStartAddsSmeltingAndBlastingRecipesOnce() {
        // Per input: the nugget count, then the cooking times for the first and second recipe type
        // of the loop below.
        Map<Item, int[]> expected = Map.of(
                ModItems.IRIDIUM_ORE.get(), new int[] {3, 200, 100},
                ModItems.DEEPSLATE_IRIDIUM_ORE.get(), new int[] {3, 200, 100},
                ModItems.RAW_IRIDIUM_BLOCK.get(), new int[] {6, 320, 160});
        expected.forEach((input, values) -> {
            // Starts at 1 so values[1] and values[2] line up with the two recipe types in turn.
            int type = 1;
            for (RecipeType<? extends AbstractCookingRecipe> recipeType : List.of(RecipeType.f_44108_, RecipeType.f_44109_)) {
                AbstractCookingRecipe recipe = server.m_129894_().getRecipeFor(recipeType, new ItemStack(input)).orElseThrow();
                ItemStack result = recipe.getResultItem(RegistryAccess.EMPTY);
                assertSame(ModItems.IRIDIUM_NUGGET.get(), result.m_41720_());
                assertEquals(values[0], result.m_41613_());
                assertEquals(values[type++], recipe.getCookingTime());
                assertEquals(3.0F, recipe.getExperience());
            }
        });
        assertTrue(IridiumRecipeManager.areRecipesAdded());

        // Emptying the list and starting the same server again leaves it empty, so recipes are
        // added once per server; a new server still gets its three.
        server.m_129894_().byType(RecipeType.f_44108_).clear();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        assertTrue(server.m_129894_().byType(RecipeType.f_44108_).isEmpty());
        MinecraftServer secondWorld = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(secondWorld));
        assertEquals(3, secondWorld.m_129894_().byType(RecipeType.f_44108_).size());
    }

    @Test
    void cookingIntoNuggetsYieldsSixFromTheRawBlockAndThreeOtherwise() {
        // The raw block gives 6 nuggets and the ingot 3, while a result other than the nugget
        // keeps the 1 it was built with.
        assertEquals(6, cookedCount(ModItems.RAW_IRIDIUM_BLOCK.get(), ModItems.IRIDIUM_NUGGET.get()));
        assertEquals(3, cookedCount(ModItems.IRIDIUM_INGOT.get(), ModItems.IRIDIUM_NUGGET.get()));
        assertEquals(1, cookedCount(ModItems.RAW_IRIDIUM_BLOCK.get(), ModItems.IRIDIUM_INGOT.get()));
    }
}
