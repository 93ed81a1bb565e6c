// Stand-in for Minecraft 1.20.1 (not Mojang's code): an axis-aligned box.
package net.minecraft.world.phys;

/**
 * Takes the bounds as given; Minecraft's AABB constructor sorts each pair of corners into min and
 * max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82400_(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }
}
