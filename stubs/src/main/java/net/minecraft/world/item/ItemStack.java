// Stand-in for Minecraft 1.20.1 (not Mojang's code): a count of an item with its NBT tag and damage.
// Enchantments are the tag's "Enchantments" list of {id, lvl}.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> itemTag) {
        return m_41720_().tags.contains(itemTag);
    }

    /**
     * An empty stack is copied as it is, whereas Minecraft returns the shared empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxDamage() {
        return item.getMaxDamage();
    }

    /** Asks the item what the damage really costs, applies it, and breaks the stack once it is used up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, neither a creative player, the Unbreaking enchantment nor an
        // Unbreakable tag spares the stack from damage here.
        if (entity.m_9236_().m_5776_() || getMaxDamage() <= 0) {
            return;
        }
        damage += item.damageItem(this, amount, entity, onBroken);
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public boolean m_41782_() {
        return tag != null && !tag.isEmpty();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag stackTag = m_41784_();
        if (!stackTag.m_128425_("Enchantments", Tag.LIST)) {
            stackTag.put("Enchantments", new ListTag());
        }
        CompoundTag entry = new CompoundTag();
        entry.putString("id", EnchantmentHelper.m_182432_(enchantment).toString());
        entry.putShort("lvl", (short) level);
        stackTag.m_128437_("Enchantments", Tag.COMPOUND).add(entry);
    }

    /** Forge: the level of an enchantment on this stack, 0 when absent. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        if (tag == null) {
            return 0;
        }
        ListTag list = tag.m_128437_("Enchantments", Tag.COMPOUND);
        String id = EnchantmentHelper.m_182432_(enchantment).toString();
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.m_128728_(i).m_128461_("id"))) {
                return list.m_128728_(i).getInt("lvl");
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
