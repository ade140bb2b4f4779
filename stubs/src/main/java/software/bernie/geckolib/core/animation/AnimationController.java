// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    private double triggeredAt;
    private RawAnimation currentAnimation;

    /**
     * Ignores transitionTicks, so switches are instant; GeckoLib blends between animations over
     * that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerableAnimations.put(animName, animation);
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        triggeredAt = animatable.getTick(animatable);
        return true;
    }

    public RawAnimation getTriggeredAnimation() {
        return triggeredAnimation;
    }

    void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public RawAnimation process(boolean moving, ToDoubleFunction<RawAnimation> lengthTicks) {
        if (triggeredAnimation != null) {
            if (animatable.getTick(animatable) - triggeredAt < lengthTicks.applyAsDouble(triggeredAnimation)) {
                currentAnimation = triggeredAnimation;
                return currentAnimation;
            }
            triggeredAnimation = null;
        }
        handler.handle(new AnimationState<>(animatable, moving, this));
        return currentAnimation;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
