// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private boolean packetHandled;

        /**
         * Always runs inline; Forge runs it on the main thread.
         */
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
