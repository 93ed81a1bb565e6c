/*
 * A nugget on IridiumItem; its constructor passes Rarity.UNCOMMON into the given properties
 * through m_41497_.
 */
package org.evsazo.iridium.item.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import org.evsazo.iridium.core.IridiumItem;

public class IridiumNugget extends IridiumItem {
    public IridiumNugget(Item.Properties properties) {
        super(properties.m_41497_(Rarity.UNCOMMON));
    }
}
