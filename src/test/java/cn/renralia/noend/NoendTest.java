/*
 * Tests the mod through the stub host with JUnit: loadTheMod builds Noend and registers ModEvents
 * once on the static Forge bus, then each test builds levels on its own server, posts right-clicks
 * with click and advances time with tick. world lays a stone floor with one empty frame at FRAME,
 * and thief adds a click plus the 77 ticks after which the enderman is expected. Frames are
 * counted by scanning the level's block map, and positions are checked with assertNear.
 */
package cn.renralia.noend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import cn.renralia.noend.event.ModEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NoendTest {
    private static final BlockPos FRAME = new BlockPos(0, 1, 0);
    /**
     * JUnit makes a new instance per test, so each test gets its own server, and server.tick
     * reaches only the ServerLevels that test builds.
     */
    private final MinecraftServer server = new MinecraftServer();

    /** As Forge loads the mod. */
    @BeforeAll
    static void loadTheMod() {
        new Noend();
        // Registering the class adds only its public static @SubscribeEvent methods; the bus is
        // static, so they stay for every test.
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
    }

    private static void fill(Level level, int y, int radius, Blocks block) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
            }
        }
    }

    /**
     * The event's level comes from the player, so the player is built in the level under test;
     * listeners have run when post returns.
     */
    private static Player click(Level level, Items item, BlockPos pos) {
        Player player = new Player(level, new ItemStack(item));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        return player;
    }

    private ServerLevel world(int radius) {
        ServerLevel level = new ServerLevel(server, 1L);
        fill(level, 0, radius, Blocks.STONE);
        level.m_7731_(FRAME, Blocks.f_50258_.m_49966_(), 3);
        return level;
    }

    /** Returns the level's enderman, if any. */
    private EnderMan tick(Level level, int ticks) {
        // Each server.tick ticks every level's entities, then posts the tick event, so an enderman
        // that a listener spawns first moves on the next tick.
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        return level.entities.isEmpty() ? null : (EnderMan) level.entities.get(0);
    }

    private EnderMan thief(int radius) {
        ServerLevel level = world(radius);
        click(level, Items.f_42545_, FRAME);
        return tick(level, 77);
    }

    private static List<BlockPos> frames(Level level) {
        return level.blocks.keySet().stream().filter(pos -> level.m_8055_(pos).m_60713_(Blocks.f_50258_)).toList();
    }

    /**
     * Within distance on x and z, at the same height, on a solid block: with FRAME and 2, x and z
     * may run from -2 to 2 at y 1.
     */
    private static void assertNear(Level level, BlockPos pos, BlockPos from, int distance) {
        assertTrue(Math.abs(pos.m_123341_() - from.m_123341_()) <= distance && pos.m_123342_() == from.m_123342_()
                && Math.abs(pos.m_123343_() - from.m_123343_()) <= distance && level.m_8055_(pos.m_7495_()).m_280296_());
    }

    @Test
    void anEyeInAnEmptyFrameBringsAnEndermanThatTakesIt() {
        ServerLevel level = world(12);
        Player player = click(level, Items.f_42545_, FRAME);
        assertNull(tick(level, 76));
        assertEquals(List.of(FRAME), frames(level));

        // Tick 77: one enderman, the frame gone, and the enderman within 2 blocks on solid ground,
        // carrying the frame and looking at the clicker.
        EnderMan enderman = tick(level, 1);
        assertEquals(1, level.entities.size(), "one listener, one enderman");
        assertEquals(List.of(), frames(level));
        assertNear(level, enderman.m_20183_(), FRAME, 2);
        assertTrue(enderman.m_32530_().m_60713_(Blocks.f_50258_));
        assertEquals(player, enderman.lookTarget);
    }

    @Test
    void clicksTheModIgnoresChangeNothing() {
        // A stick, the item on the stone under the frame, the item on a frame with f_53043_ true,
        // and the item in a plain Level, which counts as client side.
        ServerLevel stick = world(3), stone = world(3), filled = world(3);
        // A plain Level is not in server.levels, so tick below never ticks its entities.
        Level client = new Level(server, 1L);
        client.m_7731_(FRAME, Blocks.f_50258_.m_49966_(), 3);
        filled.m_7731_(FRAME, new BlockState(Blocks.f_50258_, Map.of(EndPortalFrameBlock.f_53043_, true)), 3);
        click(stick, Items.STICK, FRAME);
        click(stone, Items.f_42545_, FRAME.m_7495_());
        click(filled, Items.f_42545_, FRAME);
        click(client, Items.f_42545_, FRAME);
        tick(client, 200);
        for (Level level : List.of(stick, stone, filled, client)) {
            assertEquals(List.of(FRAME), frames(level));
            assertTrue(level.entities.isEmpty());
        }
    }

    @Test
    void withNoSafeSpotTheFrameGoesAndNoEndermanComes() {
        Blocks air = Blocks.AIR, lava = Blocks.f_49991_, stone = Blocks.STONE;
        // Each case: the layers at y 0 (ground) to 3.
        Blocks[][] cases = {{Blocks.f_50083_, air, air, air}, {Blocks.f_50084_, air, air, air}, {Blocks.f_50450_, air, air, air},
            {Blocks.f_50683_, air, air, air}, {stone, lava, air, air}, {stone, air, lava, air}, {stone, air, stone, stone}};
        // The first four grounds are solid blocks the Blocks stub says the mod rejects; the last
        // three are stone with lava at y 1 or 2, or stone at y 2 and 3, which leaves one air block
        // over the floor.
        for (Blocks[] layers : cases) {
            ServerLevel level = new ServerLevel(server, 1L);
            for (int y = 0; y < 4; y++) {
                fill(level, y, 3, layers[y]);
            }
            level.m_7731_(FRAME, Blocks.f_50258_.m_49966_(), 3);
            // No room on the frame either.
            level.m_7731_(new BlockPos(0, 3, 0), stone.m_49966_(), 3);
            click(level, Items.f_42545_, FRAME);
            assertNull(tick(level, 77));
            assertEquals(List.of(), frames(level));
        }
    }

    @Test
    void theEndermanCarriesTheFrameToASpotAndPlacesIt() {
        EnderMan enderman = thief(12);
        Level level = enderman.m_9236_();
        BlockPos spawn = enderman.m_20183_();
        // Stops once the frame is put down or after 1199 ticks; stopping at 1199 keeps this short
        // of the tick-1200 drop the next test checks.
        for (int ticks = 0; ticks < 1199 && enderman.m_32530_() != null; ticks++) {
            tick(level, 1);
        }
        assertNull(enderman.m_32530_());
        assertEquals(1, frames(level).size());
        assertNear(level, frames(level).get(0), spawn, 10);
    }

    @Test
    void anEndermanWithNoSpotDropsTheFrameNearbyAfterAMinute() {
        // With seed 1, the ten tries for a spot all miss this small floor.
        EnderMan enderman = thief(2);
        Level level = enderman.m_9236_();
        BlockPos spawn = enderman.m_20183_();
        tick(level, 1199);
        assertTrue(enderman.m_32530_() != null && enderman.m_20183_().equals(spawn), "found no spot");
        tick(level, 1);
        assertNull(enderman.m_32530_());
        assertNear(level, frames(level).get(0), spawn, 2);
    }

    @Test
    void theGoalLeavesAnEndermanAloneThatCarriesNoFrame() {
        // Carrying nothing or a non-frame block; 1300 ticks run past the 1200-tick drop, yet the
        // enderman neither moves nor changes what it holds.
        for (BlockState carried : new BlockState[] {null, Blocks.STONE.m_49966_()}) {
            EnderMan enderman = thief(12);
            enderman.m_32521_(carried);
            BlockPos spawn = enderman.m_20183_();
            tick(enderman.m_9236_(), 1300);
            assertEquals(spawn, enderman.m_20183_());
            assertEquals(carried, enderman.m_32530_());
        }
    }
}
