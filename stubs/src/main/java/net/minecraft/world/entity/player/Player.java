// Stand-in for Minecraft 1.20.1 (not Mojang's code): a player with an inventory, experience, stats and a
// fishing hook, plus the host's own steps of breaking a block, using an item on one, attacking and picking
// up an item.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class Player extends LivingEntity {
    public FishingHook f_36083_;
    private final Inventory inventory = new Inventory();
    public boolean creative;
    public float luck;
    public int totalExperience;
    public final Map<Stat<?>, Integer> stats = new HashMap<>();

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND_SLOT);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND_SLOT, stack);
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(inventory.m_8020_(36), inventory.m_8020_(37), inventory.m_8020_(38), inventory.m_8020_(39));
    }

    public boolean m_36298_(BlockState state) {
        return !state.m_60734_().properties.requiresTool || m_21205_().m_41720_().isCorrectToolForDrops(state);
    }

    public boolean m_7500_() {
        return creative;
    }

    public void m_6756_(int points) {
        totalExperience += points;
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public float m_36336_() {
        return luck;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** The host breaking a block for this player: Forge's break event first, removal unless cancelled. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))) {
            return false;
        }
        return level.m_46953_(pos, m_36298_(state), this);
    }

    /** The host's right click on a block: Forge's event first, then the held item's use on it. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_().m_6225_(new UseOnContext(level, this, hand, stack, hit));
    }

    /** The host's attack: Forge's event first, then the attack damage from a player-attack source. */
    public void attack(Entity target) {
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target));
        target.m_6469_(m_269291_().m_269075_(this), (float) m_21051_(Attributes.f_22281_).m_22135_());
    }

    /** The host's pickup: the entity's stack goes into the inventory, then Forge's event. */
    public boolean pickUp(ItemEntity entity) {
        if (!inventory.add(entity.getItem())) {
            return false;
        }
        entity.m_146870_();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(this));
        return true;
    }
}
