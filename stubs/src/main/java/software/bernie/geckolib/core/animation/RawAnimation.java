// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

/** Animation names in the order they play, each looped or played once. */
public final class RawAnimation {
    public record Stage(String animationName, boolean loop) {
    }

    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String name) {
        stages.add(new Stage(name, true));
        return this;
    }

    public RawAnimation thenPlay(String name) {
        stages.add(new Stage(name, false));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }
}
