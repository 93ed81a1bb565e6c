// Stand-in for Minecraft 1.20.1 (not Mojang's code): the integrated server with its recipes, loot and
// one overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final LootDataManager lootData = new LootDataManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public LootDataManager m_278653_() {
        return lootData;
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
