// Stand-in for Minecraft 1.20.1 (not Mojang's code): a crop that grows through the ages 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public static final int MAX_AGE = 7;
    private final BlockState[] states = new BlockState[MAX_AGE + 1];

    public CropBlock(Properties properties) {
        super(properties);
        states[0] = m_49966_();
        for (int age = 1; age <= MAX_AGE; age++) {
            states[age] = newState(age);
        }
    }

    public boolean m_52307_(BlockState state) {
        return state.age() >= MAX_AGE;
    }

    public BlockState m_52289_(int age) {
        return states[age];
    }
}
