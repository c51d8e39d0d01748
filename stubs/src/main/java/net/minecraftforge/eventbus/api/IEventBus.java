// Stand-in for Forge's IEventBus: @SubscribeEvent methods get the events of their parameter's type and subtypes.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface IEventBus {
    // A class registers its static methods, an object its instance methods.
    void register(Object target);

    // Returns whether the event was canceled; a canceled event reaches no later listener.
    boolean post(Event event);

    static IEventBus create() {
        List<Object[]> listeners = new CopyOnWriteArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class;
                for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Method m : c.getDeclaredMethods()) {
                        if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                            m.setAccessible(true);
                            listeners.add(new Object[] { m.getParameterTypes()[0], m, isClass ? null : target });
                        }
                    }
                }
            }

            @Override
            public boolean post(Event event) {
                for (Object[] l : listeners) {
                    if (event.isCanceled()) break;
                    if (!((Class<?>) l[0]).isInstance(event)) continue;
                    try {
                        ((Method) l[1]).invoke(l[2], event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return event.isCanceled();
            }
        };
    }
}
