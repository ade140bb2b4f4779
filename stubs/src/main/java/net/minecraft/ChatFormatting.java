// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, RED, YELLOW, WHITE
}
