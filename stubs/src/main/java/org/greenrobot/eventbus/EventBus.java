// Stand-in for org.greenrobot:eventbus (the code calls R8-renamed members the served jar lacks:
// c = post, e = register, g = unregister). Delivers each posted event to the @Subscribe methods of the
// registered objects whose one parameter accepts it, on the thread the annotation asks for.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    private static volatile EventBus defaultInstance;

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.") || c.getName().startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        if (methods.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriber.getClass() + " has no public methods with the @Subscribe annotation");
        }
        synchronized (this) {
            if (subscribers.containsKey(subscriber)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered");
            }
            subscribers.put(subscriber, methods);
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (m.getParameterTypes()[0].isInstance(event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Object[] t : targets) {
            Object subscriber = t[0];
            Method m = (Method) t[1];
            Runnable deliver = () -> invoke(subscriber, m, event);
            switch (m.getAnnotation(Subscribe.class).threadMode()) {
                case MAIN:
                    if (onMain) deliver.run(); else mainHandler.post(deliver);
                    break;
                case MAIN_ORDERED:
                    mainHandler.post(deliver);
                    break;
                case BACKGROUND:
                    if (onMain) background.execute(deliver); else deliver.run();
                    break;
                case ASYNC:
                    background.execute(deliver);
                    break;
                default:
                    deliver.run();
            }
        }
    }

    private void invoke(Object subscriber, Method m, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            m.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to " + subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** post */
    public void c(Object event) {
        post(event);
    }

    /** register */
    public void e(Object subscriber) {
        register(subscriber);
    }

    /** unregister */
    public void g(Object subscriber) {
        unregister(subscriber);
    }
}
