// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib.core.object;

/** Whether a controller keeps animating. */
public enum PlayState {
    CONTINUE, STOP
}
