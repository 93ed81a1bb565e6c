// Stand-in for Minecraft 1.20.1 (not Mojang's code): the kinds of loot roll used here.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet("fishing");
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block");

    private LootContextParamSets() {
    }
}
