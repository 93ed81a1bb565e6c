// Stand-in for Forge 47 (not Forge's code): the base of every event, carried by the served event bus.
// Cancellable events also implement the served bus's ICancellableEvent.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {
}
