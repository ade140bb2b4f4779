// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib;

/** Library entry point. */
public final class GeckoLib {
    private static boolean initialized;

    private GeckoLib() {
    }

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
