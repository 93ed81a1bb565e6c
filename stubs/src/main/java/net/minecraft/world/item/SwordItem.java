// Stand-in for Minecraft 1.20.1 (not Mojang's code): a sword; its damage adds the material's bonus.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    public float getDamage() {
        return attackDamage;
    }
}
