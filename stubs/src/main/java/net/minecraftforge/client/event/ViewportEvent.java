// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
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
