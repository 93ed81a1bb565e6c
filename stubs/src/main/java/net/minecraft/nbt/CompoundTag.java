// Stand-in for Minecraft 1.20.1 (not Mojang's code): an NBT compound (type 10). Numbers and strings are
// kept as Java values with their NBT type ids: 1 byte, 2 short, 3 int, 8 string.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putShort(String key, short value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return getInt(key) != 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /**
     * There is no 99 wildcard in this stub; Minecraft's contains also accepts 99 for any numeric
     * tag type.
     */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        int id = value instanceof Tag tag ? tag.getId() : value instanceof Byte ? 1 : value instanceof Short ? 2
                : value instanceof Integer ? 3 : value instanceof String ? 8 : 0;
        return id == type;
    }

    public ListTag m_128437_(String key, int elementType) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
