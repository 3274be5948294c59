// Stand-in for Forge's net.minecraftforge.fml.common.eventhandler.EventBus: calls every subscriber of the posted
// event's type in priority order, honouring cancellation and the type argument of generic events.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    /** A Class registers its static subscribers, any other object its instance subscribers. */
    public void register(Object target) {
        // Registering the same target twice adds its subscribers again, so each then runs twice
        // per post, unlike Forge, which ignores a repeated registration.
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription == null || Modifier.isStatic(method.getModifiers()) != statics) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            Type generic = method.getGenericParameterTypes()[0];
            Type argument = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
            listeners.add(new Listener(statics ? null : target, method, subscription, argument));
        }
        listeners.sort(Comparator.comparing(listener -> listener.subscription.priority()));
    }

    public void unregister(Object target) {
        listeners.removeIf(listener -> listener.owner == target
                || target instanceof Class && listener.owner == null && listener.method.getDeclaringClass() == target);
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)
                    || event.isCanceled() && !listener.subscription.receiveCanceled()) {
                continue;
            }
            if (event instanceof GenericEvent && listener.argument instanceof Class
                    && listener.argument != ((GenericEvent<?>) event).getGenericType()) {
                continue;
            }
            try {
                listener.method.invoke(listener.owner, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static final class Listener {
        final Object owner;
        final Method method;
        final SubscribeEvent subscription;
        final Type argument;

        Listener(Object owner, Method method, SubscribeEvent subscription, Type argument) {
            this.owner = owner;
            this.method = method;
            this.subscription = subscription;
            this.argument = argument;
            method.setAccessible(true);
        }
    }
}
