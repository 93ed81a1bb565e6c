// Stand-in for Forge 47 (not Forge's code): client setup, posted on the mod bus after registration.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
