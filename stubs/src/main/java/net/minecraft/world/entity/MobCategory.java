// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.entity;

/** Spawn category. */
public enum MobCategory {
    MONSTER, CREATURE, MISC
}
