package org.evsazo.iridium;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in host once per JVM, as the launcher does, and gives each test a fresh overworld-like
 * level of that server.
 */
public abstract class HostTest {
    protected static MinecraftServer server;
    protected ServerLevel level;

    @BeforeAll
    static void startHost() throws Exception {
        server = Launcher.start();
    }

    @BeforeEach
    void newLevel() {
        level = new ServerLevel(server);
    }

    /** A player standing at the given spot, holding the item in the main hand. */
    protected ServerPlayer player(double x, double y, double z, Item mainHand) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(mainHand));
        level.m_7967_(player);
        return player;
    }

    /** Fills the box between two corners with the block's default state. */
    protected void fill(BlockPos from, BlockPos to, Block block) {
        for (int x = from.x(); x <= to.x(); x++) {
            for (int y = from.y(); y <= to.y(); y++) {
                for (int z = from.z(); z <= to.z(); z++) {
                    level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
                }
            }
        }
    }

    /** How many of the block stand in the layers minY to maxY, three blocks around the origin each way. */
    protected int count(Block block, int minY, int maxY) {
        int found = 0;
        for (int x = -3; x <= 3; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = -3; z <= 3; z++) {
                    found += level.m_8055_(new BlockPos(x, y, z)).m_60734_() == block ? 1 : 0;
                }
            }
        }
        return found;
    }

    protected List<Item> droppedItems() {
        return level.entities.stream().filter(ItemEntity.class::isInstance)
                .map(entity -> ((ItemEntity) entity).getItem().m_41720_()).toList();
    }
}
