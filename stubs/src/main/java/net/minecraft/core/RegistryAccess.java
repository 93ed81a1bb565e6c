// Stand-in for Minecraft 1.20.1 (not Mojang's code): access to the registries, which recipes are handed.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
