// Stand-in for Forge 47 (not Forge's code): the order listeners are called in, first to last.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
