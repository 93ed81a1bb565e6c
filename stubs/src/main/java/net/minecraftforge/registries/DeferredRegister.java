// Stand-in for Forge 47 (not Forge's code): entries of one mod for one registry, created and registered
// when the registration event for that registry reaches the mod bus it was attached to.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) {
        return new DeferredRegister<>(registry.key(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name just adds another entry in this stub, where Forge throws
        // IllegalArgumentException; Forge also throws once the registry event has fired, which is
        // not checked here.
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getRegistry().key().equals(key)) {
            Registry<T> registry = (Registry<T>) event.getRegistry();
            entries.forEach((object, supplier) -> fill(registry, object, supplier));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T, I extends T> void fill(Registry<T> registry, RegistryObject<I> object, Supplier<? extends T> supplier) {
        object.value = (I) registry.register(object.getId(), supplier.get());
    }
}
