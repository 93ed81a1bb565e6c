// Stand-in for Minecraft 1.20.1 (not Mojang's code): one statistic a player counts.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
