// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

/**
 * Delivers events to matching listeners in the order they were added and stops at the first
 * cancellation, whereas Forge orders listeners by priority and still reaches receiveCanceled
 * listeners.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        // A Class passed here is scanned as an object, not for its static handlers as in Forge.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Not an instance event handler: " + method);
            }
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, target, event)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalStateException("Cannot tell the event type of " + listener);
        }
        listeners.add(new Listener(type, event -> listener.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (event.isCanceled()) {
                break;
            }
            if (listener.type().isInstance(event)) {
                listener.handler().accept(event);
            }
        }
        return event.isCanceled();
    }

    public List<Class<?>> listenedTypes() {
        return listeners.stream().<Class<?>>map(Listener::type).toList();
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException exception) {
            if (exception.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException(exception.getCause());
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
