// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
