// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** Holds an animatable's manager, built once through registerControllers. */
public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    public AnimatableManager<?> getManager() {
        if (manager == null) {
            manager = new AnimatableManager<>(animatable);
        }
        return manager;
    }
}
