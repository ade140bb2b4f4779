// Stand-in for Minecraft 1.20.1 (the host), written from what the landlord mod calls; not the real game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Placement settings; the stand-in places templates as saved, unrotated. */
public class StructurePlaceSettings {
}
