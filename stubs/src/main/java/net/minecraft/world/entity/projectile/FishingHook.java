// Stand-in for Minecraft 1.20.1 (not Mojang's code): a cast hook. Its tick counts down the wait in
// catchingFish until a fish bites; retrieving a bitten hook rolls gameplay/fishing and posts Forge's
// ItemFishedEvent before spawning the catch, as Forge does.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

public class FishingHook extends net.minecraft.world.entity.Entity {
    private static final ResourceLocation FISHING = new ResourceLocation("gameplay/fishing");
    private final Player owner;
    private final int luck;
    private int f_37090_;
    private boolean biting;

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(level, 0.25F, 0.25F);
        this.owner = player;
        this.luck = luck;
        setPos(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_());
        // Ticks until a fish is lured: 100 to 599, 100 fewer per level of lure, at least 1.
        this.f_37090_ = Math.max(1, 100 + level.f_46441_.m_188503_(500) - lureSpeed * 100);
    }

    public Player m_37168_() {
        return owner;
    }

    public boolean isBiting() {
        return biting;
    }

    @Override
    public void tick() {
        if (!biting) {
            catchingFish(blockPosition());
        }
    }

    private void catchingFish(BlockPos pos) {
        if (--f_37090_ <= 0) {
            biting = true;
        }
    }

    /** Removing a hook also clears its owner's fishing field. */
    @Override
    public void m_146870_() {
        if (owner != null && owner.f_36083_ == this) {
            owner.f_36083_ = null;
        }
        super.m_146870_();
    }

    /** Reels the hook in; returns the damage the rod takes. */
    public int m_37156_(ItemStack rod) {
        int rodDamage = 0;
        if (biting && owner != null && level instanceof ServerLevel serverLevel) {
            LootParams params = new LootParams.Builder(serverLevel)
                    .m_287286_(LootContextParams.f_81460_, m_20182_())
                    .m_287286_(LootContextParams.f_81463_, rod)
                    .m_287286_(LootContextParams.f_81455_, this)
                    .m_287239_(luck + owner.m_36336_())
                    .m_287235_(LootContextParamSets.f_81414_);
            List<ItemStack> loot = serverLevel.m_7654_().m_278653_().m_278676_(FISHING).m_287195_(params);
            ItemFishedEvent event = new ItemFishedEvent(loot, 1, this);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                for (ItemStack stack : loot) {
                    ItemEntity entity = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
                    entity.m_20334_((owner.m_20185_() - m_20185_()) * 0.1, (owner.m_20186_() - m_20186_()) * 0.1 + 0.1,
                            (owner.m_20189_() - m_20189_()) * 0.1);
                    level.m_7967_(entity);
                }
                owner.m_6756_(1 + level.f_46441_.m_188503_(6));
            }
            rodDamage = event.getRodDamage();
        }
        m_146870_();
        return rodDamage;
    }
}
