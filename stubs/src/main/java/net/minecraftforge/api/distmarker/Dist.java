// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.api.distmarker;

/** The physical side. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
