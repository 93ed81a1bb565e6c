// Stand-in for Minecraft 1.20.1 (not Mojang's code): the kinds of loot roll used here.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81414_ = new LootContextParamSet("fishing",
            Set.of(LootContextParams.f_81460_, LootContextParams.f_81463_), Set.of(LootContextParams.f_81455_));
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block", Set.of(), Set.of());

    private LootContextParamSets() {
    }
}
