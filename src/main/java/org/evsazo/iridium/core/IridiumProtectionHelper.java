/*
 * Sets m_20331_(true) on a dropped entity unless protection is off, the entity is null, or
 * m_20147_ is already true; every path returns false.
 */
package org.evsazo.iridium.core;

import net.minecraft.world.entity.item.ItemEntity;

public final class IridiumProtectionHelper {
    private IridiumProtectionHelper() {
    }

    public static boolean protectDrop(IridiumProtection protection, ItemEntity entity) {
        if (!protection.isDropInvulnerable() || entity == null || entity.m_20147_()) {
            return false;
        }

        entity.m_20331_(true);
        return false;
    }
}
