// Stand-in for Minecraft 1.20.1 (not Mojang's code): a dropped stack. Each tick hands it to the item's
// Forge update hook; hurt respects invulnerability and the item's canBeHurtBy.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int pickupDelay;
    private float health = 5.0F;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, 0.25F, 0.25F);
        setPos(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }

    public int getPickUpDelay() {
        return pickupDelay;
    }

    public void m_32010_(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    @Override
    public void tick() {
        if (!stack.m_41720_().onEntityItemUpdate(stack, this) && pickupDelay > 0) {
            pickupDelay--;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || !stack.m_41720_().m_41386_(source)) {
            return false;
        }
        health -= amount;
        if (health <= 0) {
            m_146870_();
        }
        return true;
    }
}
