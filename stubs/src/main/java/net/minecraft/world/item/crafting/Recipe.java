// Stand-in for Minecraft 1.20.1 (not Mojang's code): a recipe over an input of type C.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C> {
    boolean matches(C input);

    ItemStack getResultItem(RegistryAccess registryAccess);
}
