// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
