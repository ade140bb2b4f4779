// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level;

/** A player's game mode. */
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
