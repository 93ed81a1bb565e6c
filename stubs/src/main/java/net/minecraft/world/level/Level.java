// Stand-in for Minecraft 1.20.1 (not Mojang's code): a world of block states by position and a list of
// entities; sounds and level events are recorded so a caller can see them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Concrete here; Minecraft's Level is abstract and stores blocks in chunks.
 */
public class Level implements LevelAccessor {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;
    public final boolean f_46443_;
    public RandomSource f_46441_ = new RandomSource();
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();

    public Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public boolean m_46749_(BlockPos pos) {
        return pos.y() >= MIN_Y && pos.y() < MAX_Y;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /**
     * Flags are ignored, and true comes back even when the state is unchanged, where Minecraft
     * returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!m_46749_(pos)) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /**
     * The entity is ignored and the block always becomes air, where Minecraft leaves any fluid in
     * it.
     */
    public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        m_46796_(2001, pos, Block.m_49956_(state));
        if (dropBlock && this instanceof ServerLevel serverLevel) {
            Block.m_49869_(state, serverLevel, pos, null).forEach(drop -> Block.m_49840_(this, pos, drop));
        }
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /**
     * Keeps only the type; position and data are discarded.
     */
    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(type);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
    }

    /** The host's tick of every entity in the level. */
    public void tick() {
        new ArrayList<>(entities).forEach(Entity::tick);
    }
}
