// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib;

public final class GeckoLib {
    private GeckoLib() {
    }

    public static void initialize() {
    }
}
