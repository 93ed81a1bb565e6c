// Stand-in for Minecraft 1.20.1 (not Mojang's code): a sound by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
