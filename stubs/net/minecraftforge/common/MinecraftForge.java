// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of registered objects.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    public final List<Object> listeners = new ArrayList<>();

    /**
     * Registering one object twice here makes it hear each event twice, whereas Forge's bus
     * ignores a repeat registration.
     */
    public void register(Object target) {
        listeners.add(target);
    }

    public void post(Object event) {
        for (Object target : listeners) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
