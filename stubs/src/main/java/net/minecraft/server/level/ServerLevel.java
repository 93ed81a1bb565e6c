// Stand-in for Minecraft 1.20.1 (not Mojang's code): the server's level; particles sent are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(server, false);
    }

    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        particles.add(particle);
        // Returns count here; Minecraft returns how many players the particles were sent to.
        return count;
    }
}
