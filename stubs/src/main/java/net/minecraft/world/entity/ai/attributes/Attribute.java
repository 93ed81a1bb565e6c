// Stand-in for Minecraft 1.20.1 (not Mojang's code): an attribute and its default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
