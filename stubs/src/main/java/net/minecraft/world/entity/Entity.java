// Stand-in for Minecraft 1.20.1 (not Mojang's code): anything placed in a level, with a position, a box,
// a look direction, and shift-key-down and crouching kept as two separate states.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final Level level;
    private final float width;
    private final float height;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public Vec3 lookAngle = new Vec3(0, 0, 1);
    private boolean invulnerable;
    private boolean removed;
    private boolean shiftKeyDown;
    private boolean crouching;

    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20192_() {
        return height * 0.85F;
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void m_20334_(double dx, double dy, double dz) {
        deltaMovement = new Vec3(dx, dy, dz);
    }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public Level m_9236_() {
        return level;
    }

    /** A ray from the eyes along the look direction: the first non-air block and the face it enters. */
    public HitResult m_19907_(double reach, float partialTicks, boolean includeFluids) {
        double eyeY = y + m_20192_();
        BlockPos last = BlockPos.containing(x, eyeY, z);
        // Steps 0.01 along the look ray, ignores partialTicks and includeFluids, and treats each
        // non-air block as a full cube; Minecraft clips against block shapes and, when asked,
        // fluids.
        for (double t = 0; t <= reach; t += 0.01) {
            BlockPos pos = BlockPos.containing(x + lookAngle.x() * t, eyeY + lookAngle.y() * t, z + lookAngle.z() * t);
            if (pos.equals(last)) {
                continue;
            }
            if (!level.m_8055_(pos).m_60795_()) {
                int dx = last.x() - pos.x();
                int dy = last.y() - pos.y();
                Direction face = dx != 0 ? (dx > 0 ? Direction.EAST : Direction.WEST)
                        : dy != 0 ? (dy > 0 ? Direction.UP : Direction.DOWN)
                        : last.z() > pos.z() ? Direction.SOUTH : Direction.NORTH;
                return new BlockHitResult(pos, face);
            }
            last = pos;
        }
        return new HitResult(HitResult.Type.MISS);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public void setCrouching(boolean crouching) {
        this.crouching = crouching;
    }

    /** One game tick of this entity. */
    public void tick() {
    }
}
