/*
 * Turns a right-click on a Blocks.f_50258_ block into a delayed enderman spawn. onRightClickBlock
 * queues a TickTask due 77 past the current m_129921_() value, and onServerTick runs it once that
 * count is reached. The task's spawnEndermanWithFrame searches random cells and then a fixed ring
 * through isSafeSpawnPosition. It spawns an enderman carrying the frame with an EndermanCarryGoal,
 * then removes the clicked block. DELAYED_TASKS is the only shared state.
 */
package cn.renralia.noend.event;

import java.util.ArrayList;
import java.util.List;

import cn.renralia.noend.Noend;
import cn.renralia.noend.entity.EndermanCarryGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The static handlers are registered on the FORGE bus through this annotation.
 */
@Mod.EventBusSubscriber(modid = Noend.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    // Delayed tasks wait here for their tick: the server runs its own queue whenever it has time.
    private static final List<TickTask> DELAYED_TASKS = new ArrayList<>();

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // All three checks must pass: the state is Blocks.f_50258_, the m_21205_() item is
        // Items.f_42545_, and f_53043_ is false. The event is not cancelled. Two such clicks
        // before the first task runs queue two tasks for the same pos.
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();
        BlockState blockState = level.m_8055_(pos);

        // 检查是否是未填充的末地传送门框架
        if (blockState.m_60713_(Blocks.f_50258_) &&
                player.m_21205_().m_41720_() == Items.f_42545_ &&
                !blockState.m_61143_(EndPortalFrameBlock.f_53043_)) {

            // 在服务器端执行
            if (!level.m_5776_()) {
                // 获取服务器和调度器
                MinecraftServer server = level.m_7654_();

                // 调度延迟任务
                DELAYED_TASKS.add(new TickTask(server.m_129921_() + 77, () -> {
                    // The lambda captures level, pos and player at click time. The cast relies on
                    // the task being queued only when m_5776_() was false. Afterwards f_11852_
                    // plays at pos a second time.
                    spawnEndermanWithFrame((ServerLevel) level, pos, player);

                    // 添加传送门激活的音效
                    level.m_5594_(null, pos, SoundEvents.f_11852_,
                            SoundSource.HOSTILE, 1.0F, 1.0F);
                }));
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Iterating a copy lets due tasks leave the live list mid-loop without a
        // ConcurrentModificationException. Tasks queued during run() wait for a later event. The
        // event phase is not checked.
        for (TickTask task : List.copyOf(DELAYED_TASKS)) {
            if (task.m_136254_() <= event.getServer().m_129921_()) {
                // Removing the task before run() means a task that throws is not retried.
                DELAYED_TASKS.remove(task);
                task.run();
            }
        }
    }

    /**
     * 在传送门旁生成拿着框架的末地人，并移除原框架
     */
    private static void spawnEndermanWithFrame(ServerLevel level, BlockPos portalPos, Player player) {
        // 寻找安全的生成位置（传送门旁边）
        BlockPos spawnPos = findSafeSpawnPositionNearPortal(level, portalPos);

        // Without a cell, the block is still removed and f_11852_ plays. Only a null m_20615_
        // result leaves it in place.
        if (spawnPos != null) {
            // 生成末地人
            EnderMan enderman = EntityType.f_20566_.m_20615_(level);
            if (enderman != null) {
                // Adding 0.5 centres the enderman in the cell. The goal is added at priority 1
                // before m_7967_ adds the entity, and the frame is removed after that.
                enderman.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);

                // 让末地人拿着框架！
                enderman.m_32521_(Blocks.f_50258_.m_49966_());

                // 让末地人看向玩家
                enderman.m_21391_(player, 360.0F, 360.0F);

                // 让末地人把框架搬走
                enderman.f_21345_.m_25352_(1, new EndermanCarryGoal(enderman));

                // 将实体添加到世界
                level.m_7967_(enderman);

                // 移除原位置的传送门框架
                level.m_7471_(portalPos, false);

                // 播放生成音效
                level.m_5594_(null, spawnPos, SoundEvents.f_11899_,
                        SoundSource.HOSTILE, 1.0F, 1.0F);

                // 播放框架消失的音效
                level.m_5594_(null, portalPos, SoundEvents.f_11852_,
                        SoundSource.HOSTILE, 1.0F, 1.0F);
            }
        } else {
            // 如果找不到安全位置，至少移除框架
            level.m_7471_(portalPos, false);
            level.m_5594_(null, portalPos, SoundEvents.f_11852_,
                    SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    /**
     * 在传送门旁边寻找安全的生成位置
     */
    private static BlockPos findSafeSpawnPositionNearPortal(ServerLevel level, BlockPos portalPos) {
        // 搜索传送门周围5格范围内的位置
        for (int attempt = 0; attempt < 20; attempt++) {
            // A draw of 0.9 gives (0.9 - 0.5) * 5.0 = 2.0, so the column is x + 2.
            double xOffset = (level.f_46441_.m_188500_() - 0.5) * 5.0;
            double zOffset = (level.f_46441_.m_188500_() - 0.5) * 5.0;

            // 偏移过小时推到 ±0.5
            if (Math.abs(xOffset) < 0.5) {
                // +0.5 rounds to 1, but -0.5 rounds to 0 under Math.round, so a negative push
                // stays on the portal's column.
                xOffset = xOffset < 0.0 ? -0.5 : 0.5;
            }
            if (Math.abs(zOffset) < 0.5) {
                zOffset = zOffset < 0.0 ? -0.5 : 0.5;
            }

            int x = portalPos.m_123341_() + (int) Math.round(xOffset);
            int z = portalPos.m_123343_() + (int) Math.round(zOffset);

            // 尝试同一高度及上下2格
            for (int yOffset = -2; yOffset <= 2; yOffset++) {
                // Each random column is tried from two below to two above the clicked y, giving at
                // most 20 × 5 = 100 checks.
                int y = portalPos.m_123342_() + yOffset;
                BlockPos checkPos = new BlockPos(x, y, z);

                if (isSafeSpawnPosition(level, checkPos)) {
                    return checkPos;
                }
            }
        }

        // 如果随机搜索失败，尝试固定偏移
        BlockPos[] fixedOffsets = {
                new BlockPos(1, 0, 0), new BlockPos(-1, 0, 0),
                new BlockPos(0, 0, 1), new BlockPos(0, 0, -1),
                new BlockPos(2, 0, 0), new BlockPos(-2, 0, 0),
                new BlockPos(0, 0, 2), new BlockPos(0, 0, -2)
        };

        // Axis offsets one block out come first, then two blocks out. For each offset the same
        // height is tried, then checkPosAbove, then checkPosBelow, adding up to 24 checks.
        for (BlockPos offset : fixedOffsets) {
            BlockPos checkPos = portalPos.m_121955_(offset);
            if (isSafeSpawnPosition(level, checkPos)) {
                return checkPos;
            }

            // 也尝试上下1格
            BlockPos checkPosAbove = checkPos.m_7494_();
            if (isSafeSpawnPosition(level, checkPosAbove)) {
                return checkPosAbove;
            }

            BlockPos checkPosBelow = checkPos.m_7495_();
            if (isSafeSpawnPosition(level, checkPosBelow)) {
                return checkPosBelow;
            }
        }

        return null;
    }

    /**
     * 检查位置是否安全
     */
    private static boolean isSafeSpawnPosition(ServerLevel level, BlockPos pos) {
        // 检查下方是否有实心方块
        BlockPos belowPos = pos.m_7495_();
        // Ground is rejected on its block (f_49991_) or on its fluid (f_76195_), so both are read.
        BlockState belowState = level.m_8055_(belowPos);
        FluidState belowFluid = level.m_6425_(belowPos);

        // 地面不能是岩浆
        if (belowState.m_60713_(Blocks.f_49991_) || belowFluid.m_76152_() == Fluids.f_76195_) {
            return false;
        }

        // 地面也不能是这些方块
        if (belowState.m_60713_(Blocks.f_50083_) || belowState.m_60713_(Blocks.f_50084_) ||
                belowState.m_60713_(Blocks.f_50450_) || belowState.m_60713_(Blocks.f_50683_)) {
            return false;
        }

        // 检查当前位置及上方是否有足够的空间
        BlockState posState = level.m_8055_(pos);
        BlockState aboveState = level.m_8055_(pos.m_7494_());

        // The ground needs the test to pass, while the spawn cell and the two cells above it (an
        // enderman is nearly three blocks tall) need it to fail.
        boolean canStand = belowState.m_280296_() && !posState.m_280296_() && !aboveState.m_280296_()
                && !level.m_8055_(pos.m_7494_().m_7494_()).m_280296_();

        // 检查当前位置及上方不在液体中
        FluidState posFluid = level.m_6425_(pos);
        FluidState aboveFluid = level.m_6425_(pos.m_7494_());
        // Only the cell and the one above must pass m_76178_; the third cell is tested only with
        // m_280296_.
        boolean notInLiquid = posFluid.m_76178_() && aboveFluid.m_76178_();

        return canStand && notInLiquid;
    }
}
