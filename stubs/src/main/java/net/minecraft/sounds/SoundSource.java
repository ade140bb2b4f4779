// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.sounds;

/** Sound categories. */
public enum SoundSource {
    MASTER, HOSTILE, NEUTRAL, BLOCKS, PLAYERS
}
