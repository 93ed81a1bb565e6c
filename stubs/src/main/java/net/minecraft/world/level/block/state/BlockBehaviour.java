// Stand-in for Minecraft 1.20.1 (not Mojang's code): what every block is built from.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public float hardness;
        public float resistance;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public SoundType sound = SoundType.f_56742_;
        public MapColor mapColor = MapColor.f_283765_;
        public boolean requiresTool;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * One colour for every state; Minecraft stores a function of the state.
         */
        public Properties m_284180_(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /**
         * Resistance is kept as given; Minecraft clamps a negative one to zero.
         */
        public Properties m_60913_(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresTool = true;
            return this;
        }
    }
}
