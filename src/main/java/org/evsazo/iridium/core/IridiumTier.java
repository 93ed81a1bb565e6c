/*
 * The single shared Tier for iridium tools: durability 10000, speed 12, 0 for m_6631_, enchantment
 * value 15, a level copied from netherite, and the forge needs_netherite_tool block tag. Repair
 * input is split. The tier's ingredient holds only the nugget item, while isValidRepairMaterial
 * also accepts any stack in the forge nuggets/iridium item tag.
 */
package org.evsazo.iridium.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import org.evsazo.iridium.item.ModItems;

public final class IridiumTier {
    /**
     * Read from the netherite tier when this class initialises, so the value follows netherite
     * instead of being written out here.
     */
    private static final int LEVEL = Tiers.NETHERITE.m_6604_();
    public static final int DURABILITY = 10_000;
    public static final float SPEED = 12.0F;
    public static final int ENCHANTMENT_VALUE = 15;
    public static final TagKey<Item> REPAIR_TAG = ItemTags.create(new ResourceLocation("forge", "nuggets/iridium"));
    private static final TagKey<Block> NETHERITE_TOOL_TAG = BlockTags.create(new ResourceLocation("forge", "needs_netherite_tool"));

    public static final Tier INSTANCE = new Tier() {
        @Override
        public int m_6609_() {
            return DURABILITY;
        }

        @Override
        public float m_6624_() {
            return SPEED;
        }

        @Override
        public float m_6631_() {
            return 0.0F;
        }

        @Override
        public int m_6604_() {
            return LEVEL;
        }

        @Override
        public int m_6601_() {
            return ENCHANTMENT_VALUE;
        }

        @Override
        public Ingredient m_6282_() {
            // Calls ModItems.IRIDIUM_NUGGET.get() on every call, so it must not run before the
            // items are registered.
            return Ingredient.m_43929_(ModItems.IRIDIUM_NUGGET.get());
        }

        @Override
        public TagKey<Block> getTag() {
            return NETHERITE_TOOL_TAG;
        }

        @Override
        public String toString() {
            return "IridiumTier";
        }
    };

    private IridiumTier() {
    }

    public static boolean isIridium(Tier tier) {
        // An identity check: only this object matches, not another Tier with equal values.
        return tier == INSTANCE;
    }

    public static boolean isValidRepairMaterial(ItemStack repair) {
        // An empty stack is rejected first, so the tag and item checks never see one.
        if (repair.m_41619_()) {
            return false;
        }

        return repair.m_204117_(REPAIR_TAG) || repair.m_150930_(ModItems.IRIDIUM_NUGGET.get());
    }
}
