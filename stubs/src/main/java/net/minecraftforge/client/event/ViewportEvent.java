// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Camera events. */
public class ViewportEvent extends Event {
    /** Asks for the field of view of a frame. */
    public static class ComputeFov extends ViewportEvent {
        private double fov;

        public ComputeFov(double fov) {
            this.fov = fov;
        }

        public double getFOV() {
            return fov;
        }

        public void setFOV(double fov) {
            this.fov = fov;
        }
    }
}
