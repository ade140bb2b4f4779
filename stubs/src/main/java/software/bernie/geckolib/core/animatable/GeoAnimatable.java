// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** Something with animation controllers. */
public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The animatable's clock in ticks. */
    double getTick(Object object);
}
