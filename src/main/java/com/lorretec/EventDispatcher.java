/*
 * Keeps one process-wide list of subscriber objects and, on post, scans each subscriber's public
 * methods by reflection for @EventHandler methods with one parameter that accepts the event, then
 * calls them synchronously in registration order.
 */
package com.lorretec;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each posted event to the @EventHandler methods of the registered objects, in the posting thread. */
public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();

    /**
     * Copy-on-write lets a handler register or unregister during post without disturbing the loop,
     * which keeps iterating the snapshot it started with.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            // getMethods returns only public methods, inherited ones included, so a non-public
            // handler is never called.
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
