/*
 * A raw iridium item that adds nothing to IridiumItem and passes its properties straight through.
 */
package org.evsazo.iridium.item.items;

import net.minecraft.world.item.Item;

import org.evsazo.iridium.core.IridiumItem;

public class RawIridiumCrystal extends IridiumItem {
    public RawIridiumCrystal(Item.Properties properties) {
        super(properties);
    }
}
