/*
 * Narrows the field of view to 35% while a tick countdown stays positive.
 */
package com.lanvonix.landlord.client;

import net.minecraftforge.client.event.ViewportEvent;

public final class ScareZoom {
    private static int ticks;

    private ScareZoom() {
    }

    public static void start(int durationTicks) {
        // Max keeps a longer running zoom from being shortened.
        ticks = Math.max(ticks, durationTicks);
    }

    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        if (ticks <= 0) return;
        event.setFOV(event.getFOV() * 0.35D);
    }

    static void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }
}
