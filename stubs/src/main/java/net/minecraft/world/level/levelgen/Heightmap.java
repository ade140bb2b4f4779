// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.levelgen;

/** Heightmap kinds; the stand-in's columns hold no leaves, so both read the top solid block. */
public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES
    }
}
