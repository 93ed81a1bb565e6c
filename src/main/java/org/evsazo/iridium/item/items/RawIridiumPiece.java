/*
 * Same as the crystal: an IridiumItem subclass with no behaviour of its own.
 */
package org.evsazo.iridium.item.items;

import net.minecraft.world.item.Item;

import org.evsazo.iridium.core.IridiumItem;

public class RawIridiumPiece extends IridiumItem {
    public RawIridiumPiece(Item.Properties properties) {
        super(properties);
    }
}
