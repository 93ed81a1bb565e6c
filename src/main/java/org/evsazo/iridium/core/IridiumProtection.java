/*
 * Shared defaults: m_41475_ and isDropInvulnerable return true, and m_41386_ is false only for
 * sources in either of the two damage-type tags.
 */
package org.evsazo.iridium.core;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;

public interface IridiumProtection {
    default boolean m_41475_() {
        return true;
    }

    default boolean m_41386_(DamageSource damageSource) {
        return !damageSource.m_269533_(DamageTypeTags.f_268745_) && !damageSource.m_269533_(DamageTypeTags.f_268415_);
    }

    default boolean isDropInvulnerable() {
        return true;
    }
}
