// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** Network events. */
public class NetworkEvent extends Event {
    /** What a packet handler gets: the work queue of the receiving side. */
    public static class Context {
        private boolean packetHandled;

        /** Runs the task on the receiving side's main thread, which here is the caller's. */
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
