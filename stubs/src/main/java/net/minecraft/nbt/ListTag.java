// Stand-in for Minecraft 1.20.1 (not Mojang's code): an NBT list (type 9).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts any element type; Minecraft's ListTag refuses mixed types.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    public int getElementType() {
        return isEmpty() ? 0 : get(0).getId();
    }

    public CompoundTag m_128728_(int index) {
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
