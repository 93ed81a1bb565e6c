// Stand-in for Minecraft 1.20.1 (not Mojang's code): the server's loot tables, each read once from the
// class path; a missing one is the empty table.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable m_278676_(ResourceLocation id) {
        return tables.computeIfAbsent(id, LootTable::load);
    }
}
