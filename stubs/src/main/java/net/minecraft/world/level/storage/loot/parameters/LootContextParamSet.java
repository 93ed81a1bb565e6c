// Stand-in for Minecraft 1.20.1 (not Mojang's code): the kind of loot roll, with the parameters it needs and
// those it also allows.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(String name, Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
}
