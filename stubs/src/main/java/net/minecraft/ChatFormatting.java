// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft;

/** Chat colours. */
public enum ChatFormatting {
    DARK_RED, RED, YELLOW, WHITE
}
