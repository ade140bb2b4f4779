// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The physical side this JVM runs as; the stand-in runs as the client (an integrated server). */
public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
