// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** What a controller's handler sees when it picks an animation. */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean moving;
    private final AnimationController<T> controller;

    public AnimationState(T animatable, boolean moving, AnimationController<T> controller) {
        this.animatable = animatable;
        this.moving = moving;
        this.controller = controller;
    }

    public T getAnimatable() {
        return animatable;
    }

    public boolean isMoving() {
        return moving;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
