// Stand-in for GeckoLib 4, which no registry here serves.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /**
     * Triggers locally; GeckoLib syncs triggers from server to clients.
     */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }
}
