// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        List<AnimationController<?>> registered = new ArrayList<>();
        animatable.registerControllers(new ControllerRegistrar(registered));
        registered.forEach(controller -> controllers.put(controller.getName(), controller));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    /**
     * With a null name every controller holding the animation fires; GeckoLib stops at the first
     * that does.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        for (AnimationController<?> controller : controllers.values()) {
            if (controllerName == null || controllerName.equals(controller.getName())) {
                controller.tryTriggerAnimation(animName);
            }
        }
    }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            controllers.addAll(List.of(added));
            return this;
        }
    }
}
