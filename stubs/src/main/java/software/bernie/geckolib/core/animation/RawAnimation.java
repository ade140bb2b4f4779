// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    /**
     * Stores a loop flag where GeckoLib's Stage holds a loop type.
     */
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
