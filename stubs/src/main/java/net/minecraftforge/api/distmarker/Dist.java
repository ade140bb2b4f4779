// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
