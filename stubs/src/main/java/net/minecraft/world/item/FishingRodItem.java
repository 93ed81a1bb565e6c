// Stand-in for Minecraft 1.20.1 (not Mojang's code): a fishing rod; the mod's rod does its own casting.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }
}
