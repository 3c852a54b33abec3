package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for Forge's event bus. */
public class EventBus {
    private final Map<Method, Object> handlers = new LinkedHashMap<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) handlers.put(method, isClass ? null : target);
        }
    }

    public void post(Object event) {
        // Keeps calling handlers after a cancel, while Forge skips those not set to receive
        // canceled events.
        handlers.forEach((method, target) -> {
            if (!method.getParameterTypes()[0].isInstance(event)) return;
            try { method.invoke(target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
    }
}
