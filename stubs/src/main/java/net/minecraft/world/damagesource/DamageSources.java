// Stand-in for Minecraft 1.20.1 (not Mojang's code): the damage types and the sources built from them.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public static final DamageType PLAYER_ATTACK = new DamageType("player");
    public static final DamageType IN_FIRE = new DamageType("inFire", DamageTypeTags.f_268745_);
    public static final DamageType EXPLOSION = new DamageType("explosion", DamageTypeTags.f_268415_);

    public DamageSource m_269075_(Player player) {
        return new DamageSource(PLAYER_ATTACK, player);
    }
}
