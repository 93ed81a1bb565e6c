// Stand-in for Minecraft 1.20.1 (not Mojang's code): farmland, where crops are planted.
package net.minecraft.world.level.block;

public class FarmBlock extends Block {
    public FarmBlock(Properties properties) {
        super(properties);
    }
}
