// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager<?> manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    /**
     * One lazily built manager; GeckoLib keys managers by unique id.
     */
    public AnimatableManager<?> getManager() {
        if (manager == null) {
            manager = new AnimatableManager<>(animatable);
        }
        return manager;
    }
}
