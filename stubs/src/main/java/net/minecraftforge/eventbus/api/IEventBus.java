// Stand-in for Forge 47 (the mod loader), written from what the landlord mod calls; not the real loader.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Delivers events to the listeners registered on it. */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Returns whether the event was cancelled. */
    boolean post(Event event);
}
