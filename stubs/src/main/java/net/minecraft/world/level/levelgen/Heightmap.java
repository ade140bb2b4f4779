// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES
    }
}
