// Stand-in for Forge 47 (not Forge's code): an event bus. It finds @SubscribeEvent methods itself (static
// ones of a class, instance ones of an object) and hands each to the served bus with its priority;
// post is the served bus's and answers whether the event was cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.ICancellableEvent;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                // Takes declared methods of any access but not inherited ones, where Forge's bus
                // takes public methods, inherited ones included.
                for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe != null && Modifier.isStatic(method.getModifiers()) == statics) {
                        method.setAccessible(true);
                        listen(subscribe, method.getParameterTypes()[0].asSubclass(Event.class), method, statics ? null : target);
                    }
                }
            }

            private <T extends Event> void listen(SubscribeEvent subscribe, Class<T> type, Method method, Object receiver) {
                bus.addListener(net.neoforged.bus.api.EventPriority.valueOf(subscribe.priority().name()),
                        subscribe.receiveCanceled(), type, event -> {
                            try {
                                method.invoke(receiver, event);
                            } catch (InvocationTargetException e) {
                                // Checked exceptions from a listener come out wrapped in
                                // RuntimeException; Forge's bus lets them through unwrapped.
                                throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            }
                        });
            }

            @Override
            public <T extends Event> void addListener(Consumer<T> listener) {
                bus.addListener(listener);
            }

            @Override
            public boolean post(Event event) {
                bus.post(event);
                return event instanceof ICancellableEvent cancellable && cancellable.isCanceled();
            }
        };
    }
}
