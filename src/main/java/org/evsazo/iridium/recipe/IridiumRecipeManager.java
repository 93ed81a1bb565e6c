/*
 * Adds six cooking recipes that turn iridium ore, deepslate iridium ore and raw iridium blocks
 * into iridium nuggets, three for the furnace and three for the blast furnace, whenever a server
 * finishes starting. onServerStarted calls addAllRecipes, which reads the recipe manager's private
 * recipes map by reflection, removes entries under the six IDs and then puts freshly built recipes
 * into the smelting and blasting submaps. The static flag and the recorded recipe manager together
 * keep one manager from being filled twice, and areRecipesAdded exposes the flag.
 */
package org.evsazo.iridium.recipe;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registered on the Forge event bus, so the static onServerStarted handler runs on each
 * ServerStartedEvent without any instance being created.
 */
@Mod.EventBusSubscriber(modid = "iridium", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class IridiumRecipeManager {
    
    // 配方ID常量
    public static final ResourceLocation IRIDIUM_ORE_SMELTING = new ResourceLocation("iridium", "iridium_ore_smelting");
    public static final ResourceLocation DEEPSLATE_IRIDIUM_ORE_SMELTING = new ResourceLocation("iridium", "deepslate_iridium_ore_smelting");
    public static final ResourceLocation RAW_IRIDIUM_BLOCK_SMELTING = new ResourceLocation("iridium", "raw_iridium_block_smelting");
    
    /**
     * Blasting IDs mirror the smelting ones and live in a separate submap, so one ingredient can
     * have a recipe of each type.
     */
    public static final ResourceLocation IRIDIUM_ORE_BLASTING = new ResourceLocation("iridium", "iridium_ore_blasting");
    public static final ResourceLocation DEEPSLATE_IRIDIUM_ORE_BLASTING = new ResourceLocation("iridium", "deepslate_iridium_ore_blasting");
    public static final ResourceLocation RAW_IRIDIUM_BLOCK_BLASTING = new ResourceLocation("iridium", "raw_iridium_block_blasting");

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Set only after addAllRecipes returns without throwing, so a failed attempt leaves it false
     * and the next server start tries again.
     */
    private static boolean recipesAdded = false;
    // The recipe manager recipesAdded was set for; each new server (a second world) has its own.
    private static RecipeManager recipesAddedTo;

    /**
     * 当服务器启动时触发配方添加
     */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        // A later ServerStartedEvent skips injection only for the recipe manager that already has
        // the recipes.
        if (recipesAdded && recipesAddedTo == event.getServer().m_129894_()) {
            return;
        }
        
        // Any exception, from reflection or from building recipes, is logged instead of thrown,
        // and neither recipesAdded nor recipesAddedTo is updated.
        try {
            addAllRecipes(event.getServer());
            recipesAdded = true;
            // Stored for the identity check with ==, so a later server whose recipe manager is a
            // different object gets the recipes injected again.
            recipesAddedTo = event.getServer().m_129894_();
        } catch (Exception e) {
            LOGGER.error("Could not add the iridium smelting and blasting recipes", e);
        }
    }

    /**
     * 添加所有铱相关的配方
     */
    @SuppressWarnings("unchecked")
    private static void addAllRecipes(MinecraftServer server) throws Exception {
        // Steps run in order: look up the map, remove the six IDs, add smelting, then add
        // blasting; if the field lookup throws, the map is left untouched.
        RecipeManager recipeManager = server.m_129894_();
        
        // 使用反射获取recipes字段
        Field recipesField = RecipeManager.class.getDeclaredField("recipes");
        // The field is private in RecipeManager; setAccessible lets get read it, and the map
        // returned is the same object the manager holds, so later edits change its recipes
        // directly.
        recipesField.setAccessible(true);
        Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = (Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>>) recipesField.get(recipeManager);
        
        // 移除旧的配方
        removeOldRecipes(recipes);
        
        // 添加新的配方
        addSmeltingRecipes(recipes);
        addBlastingRecipes(recipes);
    }

    /**
     * 移除旧的配方
     */
    private static void removeOldRecipes(Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes) {
        // 移除熔炉配方
        Map<ResourceLocation, Recipe<?>> smeltingRecipes = recipes.get(RecipeType.f_44108_);
        // A missing smelting submap is simply skipped here; addSmeltingRecipes creates it later
        // with computeIfAbsent.
        if (smeltingRecipes != null) {
            smeltingRecipes.remove(IRIDIUM_ORE_SMELTING);
            smeltingRecipes.remove(DEEPSLATE_IRIDIUM_ORE_SMELTING);
            smeltingRecipes.remove(RAW_IRIDIUM_BLOCK_SMELTING);
        }
        
        // 移除高炉配方
        Map<ResourceLocation, Recipe<?>> blastingRecipes = recipes.get(RecipeType.f_44109_);
        if (blastingRecipes != null) {
            blastingRecipes.remove(IRIDIUM_ORE_BLASTING);
            blastingRecipes.remove(DEEPSLATE_IRIDIUM_ORE_BLASTING);
            blastingRecipes.remove(RAW_IRIDIUM_BLOCK_BLASTING);
        }
    }

    /**
     * 添加熔炉配方
     */
    private static void addSmeltingRecipes(Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes) {
        // computeIfAbsent returns the existing submap or stores a new HashMap, so the puts below
        // always land in the map the manager holds.
        Map<ResourceLocation, Recipe<?>> smeltingRecipes = recipes.computeIfAbsent(RecipeType.f_44108_, k -> new HashMap<>());
        
        // 铱矿石熔炉配方 -> 铱粒
        SmeltingRecipe oreSmelting = createSmeltingRecipe(
            IRIDIUM_ORE_SMELTING,
            getItem("iridium:iridium_ore"),
            3, // 3个铱粒
            3.0f,
            200
        );
        // Stored under the same ID the recipe was built with, which is the key removeOldRecipes
        // removes on a later run.
        smeltingRecipes.put(IRIDIUM_ORE_SMELTING, oreSmelting);
        
        // 深层铱矿石熔炉配方 -> 铱粒
        SmeltingRecipe deepslateOreSmelting = createSmeltingRecipe(
            DEEPSLATE_IRIDIUM_ORE_SMELTING,
            getItem("iridium:deepslate_iridium_ore"),
            3, // 3个铱粒
            3.0f,
            200
        );
        smeltingRecipes.put(DEEPSLATE_IRIDIUM_ORE_SMELTING, deepslateOreSmelting);
        
        // 粗铱块熔炉配方 -> 铱粒
        SmeltingRecipe rawOreBlockSmelting = createSmeltingRecipe(
            RAW_IRIDIUM_BLOCK_SMELTING,
            getItem("iridium:raw_iridium_block"),
            6, // 6个铱粒
            3.0f,
            320
        );
        // The raw block gives 6 nuggets, double the ore's 3, and cooks for 320 ticks against 200;
        // experience is 3.0 for all three.
        smeltingRecipes.put(RAW_IRIDIUM_BLOCK_SMELTING, rawOreBlockSmelting);
    }

    /**
     * 添加高炉配方
     */
    private static void addBlastingRecipes(Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes) {
        // Blasting times are half the furnace times for the same input: 100 against 200 for ore
        // and 160 against 320 for the raw block, with identical outputs.
        Map<ResourceLocation, Recipe<?>> blastingRecipes = recipes.computeIfAbsent(RecipeType.f_44109_, k -> new HashMap<>());
        
        // 铱矿石高炉配方 -> 铱粒
        BlastingRecipe oreBlasting = createBlastingRecipe(
            IRIDIUM_ORE_BLASTING,
            getItem("iridium:iridium_ore"),
            3, // 3个铱粒
            3.0f,
            100
        );
        blastingRecipes.put(IRIDIUM_ORE_BLASTING, oreBlasting);
        
        // 深层铱矿石高炉配方 -> 铱粒
        BlastingRecipe deepslateOreBlasting = createBlastingRecipe(
            DEEPSLATE_IRIDIUM_ORE_BLASTING,
            getItem("iridium:deepslate_iridium_ore"),
            3, // 3个铱粒
            3.0f,
            100
        );
        blastingRecipes.put(DEEPSLATE_IRIDIUM_ORE_BLASTING, deepslateOreBlasting);
        
        // 粗铱块高炉配方 -> 铱粒
        BlastingRecipe rawOreBlockBlasting = createBlastingRecipe(
            RAW_IRIDIUM_BLOCK_BLASTING,
            getItem("iridium:raw_iridium_block"),
            6, // 6个铱粒
            3.0f,
            160
        );
        blastingRecipes.put(RAW_IRIDIUM_BLOCK_BLASTING, rawOreBlockBlasting);
    }

    /**
     * 创建熔炉配方
     */
    private static SmeltingRecipe createSmeltingRecipe(ResourceLocation id, Item ingredient, 
                                                       int resultCount, float experience, int cookingTime) {
        // The group "iridium_nugget" and category MISC are shared by all six recipes; the nugget
        // item is looked up in the registry again on each call.
        return new SmeltingRecipe(
            id,
            "iridium_nugget", // 配方分组
            CookingBookCategory.MISC,
            Ingredient.m_43929_(ingredient),
            new ItemStack(getItem("iridium:iridium_nugget"), resultCount), // 产物为铱粒
            experience,
            cookingTime
        );
    }

    /**
     * 创建高炉配方
     */
    private static BlastingRecipe createBlastingRecipe(ResourceLocation id, Item ingredient, 
                                                       int resultCount, float experience, int cookingTime) {
        // Built argument for argument like createSmeltingRecipe, differing only in the recipe
        // class constructed.
        return new BlastingRecipe(
            id,
            "iridium_nugget", // 配方分组
            CookingBookCategory.MISC,
            Ingredient.m_43929_(ingredient),
            new ItemStack(getItem("iridium:iridium_nugget"), resultCount), // 产物为铱粒
            experience,
            cookingTime
        );
    }

    /**
     * 获取物品
     */
    private static Item getItem(String id) {
        // Looks the item up in the Forge item registry by namespaced ID, for example
        // "iridium:iridium_ore" becomes namespace iridium and path iridium_ore.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /**
     * 检查配方是否已添加
     */
    public static boolean areRecipesAdded() {
        // Returns true once any server start has added the recipes; it does not say which recipe
        // manager holds them.
        return recipesAdded;
    }
}
