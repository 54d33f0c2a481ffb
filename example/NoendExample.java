// The example: plays the host's part on the stand-in in stubs/ and prints what the mod did.
import cn.renralia.noend.Noend;
import cn.renralia.noend.event.ModEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class NoendExample {
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        // Seed 42 fixes the level's random draws; the ServerLevel joins server.levels, so
        // server.tick ticks its entities.
        ServerLevel level = new ServerLevel(server, 42L);
        // Stone floor at y 0, 25 by 25 blocks from -12 to 12, under the frame at (0, 1, 0).
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 3);
            }
        }
        BlockPos frame = new BlockPos(0, 1, 0);
        level.m_7731_(frame, Blocks.f_50258_.m_49966_(), 3);
        // Loads the mod as Forge does: the @Mod class, then the event bus subscriber.
        new Noend();
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        // One right-click on the frame, holding the f_42545_ item; the bus calls the listeners
        // before post returns.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(new Player(level, new ItemStack(Items.f_42545_)), frame));
        System.out.println("tick 0: a player right-clicks the end portal frame at " + frame + " with an ender eye");

        for (int tick = 1; tick <= 1400; tick++) {
            server.tick();
            // The first entity, cast to EnderMan, or null before any appears.
            EnderMan enderman = level.entities.isEmpty() ? null : (EnderMan) level.entities.get(0);
            boolean placed = enderman != null && enderman.m_32530_() == null;
            // Prints on ticks 76 and 77, which NoendTest expects to be the last tick without an
            // enderman and the first with one, and on any tick where the enderman holds nothing.
            if (tick == 76 || tick == 77 || placed) {
                System.out.println("tick " + tick + ": frames at "
                        + level.blocks.keySet().stream().filter(pos -> level.m_8055_(pos).m_60713_(Blocks.f_50258_)).toList()
                        + (enderman == null ? "" : "; the enderman at " + enderman.m_20183_() + " carries " + enderman.m_32530_()));
            }
            // Ends on the first tick the enderman is empty-handed; otherwise the loop stops after
            // 1400 ticks.
            if (placed) {
                return;
            }
        }
    }
}
