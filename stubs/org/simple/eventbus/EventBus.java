// Stand-in for AndroidEventBus (org.simple:androideventbus), which no registry serves.
// register() collects the @Subscriber methods with exactly one parameter (any visibility) of the
// object's class and its superclasses, stopping at java.*, javax.* and android.*; each is keyed by
// (boxed parameter type, tag). post(event, tag) delivers to every method with that tag whose type is
// the event's class, a superclass or an interface of it, each through a Handler post on the main
// looper (asynchronous even on the main thread). Null events are dropped; subscribers are held
// weakly, so one that is collected without unregister() simply stops receiving; events still
// queued for a subscriber that unregisters are dropped.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, method,
                        box(method.getParameterTypes()[0]), annotation.tag()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        Iterator<Subscription> it = subscriptions.iterator();
        while (it.hasNext()) {
            Subscription s = it.next();
            Object target = s.target.get();
            if (target == null || target == subscriber) {
                s.active = false;
                it.remove();
            }
        }
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> matching = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.eventType.isAssignableFrom(event.getClass())) {
                    matching.add(s);
                }
            }
        }
        for (Subscription s : matching) {
            mainHandler.post(() -> s.deliver(event));
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target.get() == subscriber) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == short.class) return Short.class;
        return Byte.class;
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final Class<?> eventType;
        final String tag;
        /** Cleared by unregister(), so events already queued are not delivered after it. */
        volatile boolean active = true;

        Subscription(Object target, Method method, Class<?> eventType, String tag) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.eventType = eventType;
            this.tag = tag;
        }

        void deliver(Object event) {
            Object receiver = target.get();
            if (receiver == null || !active) {
                return;
            }
            try {
                method.invoke(receiver, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            }
        }
    }
}
