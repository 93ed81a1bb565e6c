// Stand-in for Minecraft 1.20.1 (not Mojang's code): the kind of loot roll.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
