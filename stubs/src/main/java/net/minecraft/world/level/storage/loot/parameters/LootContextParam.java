// Stand-in for Minecraft 1.20.1 (not Mojang's code): a named value a loot roll is given.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
