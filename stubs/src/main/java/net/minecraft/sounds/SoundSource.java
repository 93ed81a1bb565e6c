// Stand-in for Minecraft 1.20.1 (not Mojang's code): the volume channel a sound plays on.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, BLOCKS, NEUTRAL, PLAYERS
}
