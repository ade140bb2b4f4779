// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_7495_() {
        return m_6630_(-1);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public double m_203193_(Vec3 position) {
        double dx = x + 0.5 - position.f_82479_;
        double dy = y + 0.5 - position.f_82480_;
        double dz = z + 0.5 - position.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public String m_123344_() {
        return x + ", " + y + ", " + z;
    }

    public List<BlockPos> neighbours() {
        return List.of(m_7918_(1, 0, 0), m_7918_(-1, 0, 0), m_7494_(), m_7495_(), m_7918_(0, 0, 1), m_7918_(0, 0, -1));
    }

    /**
     * Builds a list of new positions up front; the game's version yields one reused mutable
     * position lazily, so callers there must copy it. The order, x fastest then y then z, matches.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) {
        List<BlockPos> positions = new ArrayList<>();
        for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) {
            for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++) {
                for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    public static BlockPos m_274446_(Vec3 position) {
        return new BlockPos(Mth.m_14107_(position.f_82479_), Mth.m_14107_(position.f_82480_), Mth.m_14107_(position.f_82481_));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "BlockPos{" + m_123344_() + "}";
    }
}
