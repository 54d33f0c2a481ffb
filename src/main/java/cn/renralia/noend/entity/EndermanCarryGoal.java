/*
 * Goal that runs while the enderman's m_32530_() state is Blocks.f_50258_. On start, m_8056_ picks
 * targetPos once, and each m_8037_ call steers toward it and places the carried state when
 * m_20275_ drops below 4.0. After 1200 calls it tries spots closer to the enderman instead.
 * ModEvents attaches one of these goals to every enderman it spawns.
 */
package cn.renralia.noend.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class EndermanCarryGoal extends Goal {
    private final EnderMan enderman;
    private BlockPos targetPos;
    /**
     * m_8056_ sets this to zero, m_8037_ adds one per call, and m_8045_ ends the goal once it
     * reaches 1200.
     */
    private int carryingTime;
    
    public EndermanCarryGoal(EnderMan enderman) {
        this.enderman = enderman;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }
    
    @Override
    public boolean m_8036_() {
        // 只有在手持末地框架时才激活
        return this.enderman.m_32530_() != null && 
               this.enderman.m_32530_().m_60713_(Blocks.f_50258_);
    }
    
    @Override
    public void m_8056_() {
        // A null targetPos leaves m_8037_ nothing to walk to, so only the 1200-call fallback can
        // then place the block.
        this.carryingTime = 0;
        // 开始寻找放置位置
        this.targetPos = this.findPlacementPosition();
    }
    
    @Override
    public void m_8037_() {
        this.carryingTime++;
        
        // 移动到目标位置放置方块
        if (targetPos != null) {
            this.enderman.m_21573_().m_26519_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_(), 1.0D);
            
            // 如果到达目标位置，放置方块
            if (this.enderman.m_20275_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_()) < 4.0D) {
                this.placeCarriedBlock();
            }
        }
        
        // 随机放置方块
        if (this.carryingTime >= 1200) { // 1分钟后随机放置
            this.placeCarriedBlockRandomly();
        }
    }
    
    @Override
    public boolean m_8045_() {
        return this.enderman.m_32530_() != null && 
               this.enderman.m_32530_().m_60713_(Blocks.f_50258_) &&
               this.carryingTime < 1200;
    }
    
    private BlockPos findPlacementPosition() {
        Level level = this.enderman.m_9236_();
        BlockPos currentPos = this.enderman.m_20183_();
        
        // 寻找合适的放置位置
        for (int i = 0; i < 10; i++) {
            // A draw of 3 gives an offset of 3 - 10 = -7. Y is never varied, so a candidate must
            // pass at the enderman's own height.
            int x = currentPos.m_123341_() + level.f_46441_.m_188503_(21) - 10;
            int z = currentPos.m_123343_() + level.f_46441_.m_188503_(21) - 10;
            BlockPos checkPos = new BlockPos(x, currentPos.m_123342_(), z);
            
            if (canPlaceBlockAt(level, checkPos)) {
                return checkPos;
            }
        }
        
        return null;
    }
    
    /**
     * The block under pos must pass m_280296_, which is the same ground test ModEvents uses, and
     * m_46859_ must hold for pos itself.
     */
    private boolean canPlaceBlockAt(Level level, BlockPos pos) {
        // 检查位置是否可以放置方块
        return level.m_8055_(pos.m_7495_()).m_280296_() && 
               level.m_46859_(pos);
    }
    
    private void placeCarriedBlock() {
        if (this.targetPos != null && this.enderman.m_32530_() != null) {
            Level level = this.enderman.m_9236_();
            
            // 放置方块
            level.m_7731_(this.targetPos, this.enderman.m_32530_(), 3);
            
            // 清除手持方块
            this.enderman.m_32521_(null);
            
            // 播放放置音效
            level.m_5594_(null, this.targetPos, SoundEvents.f_11852_, 
                          SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }
    
    /**
     * If none of the 5 tries passes, the block stays carried. If the goal is started again,
     * m_8056_ restarts the count and picks a new target.
     */
    private void placeCarriedBlockRandomly() {
        Level level = this.enderman.m_9236_();
        BlockPos currentPos = this.enderman.m_20183_();
        
        // 随机放置方块
        for (int i = 0; i < 5; i++) {
            int x = currentPos.m_123341_() + level.f_46441_.m_188503_(5) - 2;
            int z = currentPos.m_123343_() + level.f_46441_.m_188503_(5) - 2;
            BlockPos placePos = new BlockPos(x, currentPos.m_123342_(), z);
            
            if (canPlaceBlockAt(level, placePos)) {
                level.m_7731_(placePos, this.enderman.m_32530_(), 3);
                this.enderman.m_32521_(null);
                break;
            }
        }
    }
}
