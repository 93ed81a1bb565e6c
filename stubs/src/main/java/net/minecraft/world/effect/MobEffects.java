// Stand-in for Minecraft 1.20.1 (not Mojang's code): the status effects the mod grants.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19598_ = new MobEffect("haste");
    public static final MobEffect f_19606_ = new MobEffect("resistance");

    private MobEffects() {
    }
}
