// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AABB m_82400_(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public AABB m_82369_(Vec3 delta) {
        return new AABB(minX + Math.min(0, delta.f_82479_), minY + Math.min(0, delta.f_82480_), minZ + Math.min(0, delta.f_82481_),
                maxX + Math.max(0, delta.f_82479_), maxY + Math.max(0, delta.f_82480_), maxZ + Math.max(0, delta.f_82481_));
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }

    /**
     * A segment that starts inside the box yields its start point here, whereas Minecraft's clip
     * only reports where the segment enters through a face.
     */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return Optional.empty();
                }
                continue;
            }
            double t1 = (min[axis] - start[axis]) / delta[axis];
            double t2 = (max[axis] - start[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? Optional.of(from.m_82549_(new Vec3(delta[0], delta[1], delta[2]).m_82490_(enter))) : Optional.empty();
    }
}
