// Stand-in for GeckoLib 4 (the animation library), written from what the landlord mod calls; not the real library.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An animated entity, whose clock is its tick count. */
public interface GeoEntity extends GeoAnimatable {
    /** Sets the named controller's triggered animation. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }
}
