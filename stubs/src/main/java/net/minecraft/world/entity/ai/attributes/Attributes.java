// Stand-in for Minecraft 1.20.1 (not Mojang's code): the attributes the mod reads.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);

    private Attributes() {
    }
}
