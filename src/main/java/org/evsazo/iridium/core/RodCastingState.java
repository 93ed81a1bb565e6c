/*
 * Stores a rod's cast flag as a boolean under CUSTOM_TAG and reads it back, falling back to
 * VANILLA_TAG only when CUSTOM_TAG is absent.
 */
package org.evsazo.iridium.core;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Tracks whether an Iridium rod is currently cast. */
public final class RodCastingState {
    public static final String CUSTOM_TAG = "IridiumCast";
    public static final String VANILLA_TAG = "Cast";

    private RodCastingState() {}

    public static void set(ItemStack stack, boolean cast) {
        if (stack.m_41619_()) return;
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(CUSTOM_TAG, cast);
    }

    public static boolean isCast(ItemStack stack) {
        if (!stack.m_41782_()) return false;
        // CUSTOM_TAG wins when both keys exist, so a false written by set overrides a true under
        // VANILLA_TAG. A tag with neither key reads as not cast.
        if (stack.m_41783_().m_128441_(CUSTOM_TAG)) return stack.m_41783_().m_128471_(CUSTOM_TAG);
        if (stack.m_41783_().m_128441_(VANILLA_TAG)) return stack.m_41783_().m_128471_(VANILLA_TAG);
        return false;
    }
}
