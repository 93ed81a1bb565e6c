// Stand-in for Minecraft 1.20.1 (not Mojang's code): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11939_ = sound("entity.fishing_bobber.retrieve");
    public static final SoundEvent f_11941_ = sound("entity.fishing_bobber.throw");
    public static final SoundEvent f_11839_ = sound("item.crop.plant");
    public static final SoundEvent f_11838_ = sound("block.crop.break");
    public static final SoundEvent f_11955_ = sound("item.hoe.till");
    public static final SoundEvent f_12317_ = sound("entity.player.attack.sweep");

    private SoundEvents() {
    }

    /**
     * Unlike Minecraft, these sounds are neither registered nor given a hearing range.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
