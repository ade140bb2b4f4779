// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final boolean moving;
    private final AnimationController<T> controller;

    /**
     * Drops the animatable, which GeckoLib keeps and returns from getAnimatable.
     */
    public AnimationState(T animatable, boolean moving, AnimationController<T> controller) {
        this.moving = moving;
        this.controller = controller;
    }

    public boolean isMoving() {
        return moving;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
