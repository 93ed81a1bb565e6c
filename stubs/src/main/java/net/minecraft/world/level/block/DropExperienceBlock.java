// Stand-in for Minecraft 1.20.1 (not Mojang's code): an ore-like block; the stand-in gives no experience.
package net.minecraft.world.level.block;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(Properties properties) {
        super(properties);
    }
}
