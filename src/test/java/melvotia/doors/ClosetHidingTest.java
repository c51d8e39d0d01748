package melvotia.doors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SStopSoundPacket;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Hiding in a closet: the client's inventory key, the server's hiding rules, the state handed back to the client.
class ClosetHidingTest extends GameTest {
    // Placed looking north: parts 1-3 at x 0, parts 4-6 at x 1, facing south (yaw 0).
    static final BlockPos P1 = new BlockPos(0, 64, 0), P2 = new BlockPos(0, 65, 0), P4 = new BlockPos(1, 64, 0),
            P5 = new BlockPos(1, 65, 0), P6 = new BlockPos(1, 66, 0);
    final Minecraft mc = Minecraft.func_71410_x();

    @AfterEach
    void leaveClient() {
        mc.field_71439_g = null;
        mc.field_71441_e = null;
        mc.field_71476_x = null;
        mc.field_71462_r = null;
    }

    @AfterAll
    static void pastSwallowWindow() throws InterruptedException {
        Thread.sleep(510);
    }

    ServerPlayerEntity closet() {
        ServerPlayerEntity p = player(0.5, 64, 3.5, 180, GameType.SURVIVAL);
        place(p, ItemInit.HOTEL_CLOSET_ITEM, P1);
        return p;
    }

    // The inventory key, past the 500 ms window; true when the inventory opened.
    boolean press() throws InterruptedException {
        Thread.sleep(510);
        return open();
    }

    boolean open() {
        mc.field_71462_r = null;
        mc.func_147108_a(new InventoryScreen(mc.field_71439_g));
        return mc.field_71462_r != null;
    }

    void look(BlockPos pos) {
        mc.field_71476_x = new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                pos.func_177952_p() + 1), Direction.SOUTH, pos, false);
    }

    static void command(ServerPlayerEntity p, BlockPos pos) {
        p.field_71135_a.processChatMessage("/closet_action_internal " + pos.func_177958_n() + " " + pos.func_177956_o() + " "
                + pos.func_177952_p());
    }

    static boolean hiding(PlayerEntity p) {
        return p.getPersistentData().func_74767_n("IsHidingInCloset");
    }

    static String where(PlayerEntity p) {
        return p.func_226277_ct_() + " " + p.func_226278_cu_() + " " + p.func_226281_cx_();
    }

    static GameType mode(ServerPlayerEntity p) {
        return p.field_71134_c.func_73081_b();
    }

    static List<String> titles(ServerPlayerEntity p, STitlePacket.Type type) {
        return p.field_71135_a.packets.stream().filter(o -> o instanceof STitlePacket && ((STitlePacket) o).type == type)
                .map(o -> ((STitlePacket) o).message.getString()).collect(Collectors.toList());
    }

    static List<String> stopped(ServerPlayerEntity p) {
        return p.field_71135_a.packets.stream().filter(o -> o instanceof SStopSoundPacket)
                .map(o -> ((SStopSoundPacket) o).name.toString()).collect(Collectors.toList());
    }

    // Boxes of a part's shape: 1 for the full cube, 3 for the open shell.
    int boxes(BlockPos pos) {
        BlockState s = state(pos);
        return s.func_177230_c().func_220053_a(s, world, pos, ISelectionContext.func_216377_a()).toBoundingBoxList().size();
    }

    float fov() {
        return mc.field_71439_g.func_175156_o();
    }

    @Test
    void inventoryKeyHidesInTheClosetAndTheStateComesBackToTheClient() throws Exception {
        ServerPlayerEntity p = closet();
        mc.joinWorld(p);
        look(P1);
        assertFalse(press(), "the inventory is canceled");
        assertTrue(hiding(p));
        assertEquals(GameType.SPECTATOR, mode(p));
        assertEquals("1.5 65.0 0.5", where(p));
        assertTrue(sounds(world).contains("minecraft:block.barrel.open"));
        assertTrue(p.chat.isEmpty(), "the command is taken, not unknown");
        assertEquals(Arrays.asList(3, 3, 1), Arrays.asList(boxes(P5), boxes(P2), boxes(P1)));
        // Back on the client: hiding, the view narrows at 10 s
        assertTrue(hiding(mc.field_71439_g));
        assertEquals(1.0F, fov());
        tick(200);
        assertEquals(0.75F, fov());
        // A press while hiding, looking at nothing, puts out by the stored closet
        mc.field_71476_x = null;
        assertFalse(press());
        assertFalse(hiding(p));
        assertFalse(hiding(mc.field_71439_g));
        assertEquals(GameType.SURVIVAL, mode(p));
        assertEquals("1.5 65.0 2.0", where(p));
        assertTrue(sounds(world).contains("minecraft:block.barrel.close"));
        assertEquals(1, boxes(P5));
        assertEquals(1.0F, fov());
    }

    @Test
    void inventoryOpensUnlessLookingAtAClosetAndASecondPressWithin500msIsSwallowed() throws Exception {
        ServerPlayerEntity p = closet();
        BlockPos shelf = new BlockPos(4, 64, 0);
        world.func_175656_a(shelf, BlockInit.HOTEL_BOOKSHELF.get().func_176223_P());
        mc.joinWorld(p);
        assertTrue(press(), "looking at nothing");
        look(shelf);
        assertTrue(press(), "looking at another block");
        look(P6);
        assertFalse(press());
        assertEquals("1.5 65.0 0.5", where(p), "the top of the other column leads to part 5");
        assertFalse(open(), "a second press at once is swallowed");
        assertTrue(hiding(p), "and puts nobody out");
    }

    @Test
    void serverHidesOnlyFromWithin8BlocksInAFreeCloset() {
        ServerPlayerEntity p = closet();
        mc.joinWorld(p);
        ServerPlayerEntity far = player(1.5, 65.5, 8.6, 180, GameType.SURVIVAL); // 8.1 from part 5's centre
        ServerPlayerEntity near = player(1.5, 65.5, 8.4, 180, GameType.SURVIVAL); // 7.9
        command(far, P5);
        assertFalse(hiding(far));
        assertEquals(GameType.SURVIVAL, mode(far));
        command(near, P5);
        assertTrue(hiding(near));
        assertFalse(hiding(mc.field_71439_g), "the state goes to the hiding player's client only");
        command(p, P5);
        assertFalse(hiding(p));
        assertEquals(Arrays.asList("Someone already hiding here!"), titles(p, STitlePacket.Type.ACTIONBAR));
        command(p, new BlockPos(4, 64, 3));
        p.field_71135_a.processChatMessage("/closet_action_internal a b c");
        assertFalse(hiding(p), "no closet there");
        assertTrue(p.chat.isEmpty() && far.chat.isEmpty() && near.chat.isEmpty(), "canceled as commands");
    }

    @Test
    void hidingHoldsInPlaceEscalatesAndForcesOutAt25sThenBarsHidingForAMinute() {
        ServerPlayerEntity p = closet();
        command(p, P5);
        p.func_70107_b(5, 64, 5);
        p.field_70177_z = 90;
        p.field_70125_A = 30;
        tick(1);
        assertEquals("1.5 65.0 0.5", where(p));
        assertEquals(Arrays.asList(0F, 0F), Arrays.asList(p.field_70177_z, p.field_70125_A), "facing out");
        tick(198);
        assertTrue(titles(p, STitlePacket.Type.ACTIONBAR).isEmpty());
        assertFalse(sounds(world).contains("doors:hide_heartbeat"));
        world.sounds.clear();
        tick(20); // 10 s
        assertTrue(titles(p, STitlePacket.Type.ACTIONBAR).contains("Get Out"));
        assertTrue(sounds(world).contains("doors:hide_heartbeat"));
        tick(80); // to 15 s
        assertTrue(titles(p, STitlePacket.Type.SUBTITLE).isEmpty());
        assertEquals(Arrays.asList("doors:hide_heartbeat"), sounds(world).stream().distinct().collect(Collectors.toList()));
        world.sounds.clear();
        tick(100); // 15-20 s
        assertTrue(titles(p, STitlePacket.Type.SUBTITLE).contains("Get Out"));
        assertFalse(titles(p, STitlePacket.Type.TITLE).contains("Get Out"));
        assertTrue(sounds(world).containsAll(Arrays.asList("doors:hide_heartbeat", "doors:hide_whisper")));
        assertTrue(stopped(p).isEmpty());
        world.sounds.clear();
        tick(100); // 20-25 s
        assertTrue(titles(p, STitlePacket.Type.TITLE).contains("Get Out"));
        assertEquals(Arrays.asList("doors:hide_whisper"), stopped(p));
        assertTrue(sounds(world).contains("doors:hide_static"));
        assertFalse(sounds(world).contains("doors:hide_whisper"));
        assertTrue(hiding(p));
        tick(1); // 25 s: put out in front, hurt
        assertFalse(hiding(p));
        assertEquals("1.5 65.0 2.0", where(p));
        assertEquals(8F, p.func_110143_aJ());
        assertTrue(sounds(world).contains("doors:hide_leave"));
        p.field_71135_a.packets.clear();
        tick(1199);
        command(p, P5);
        assertFalse(hiding(p));
        assertEquals(Arrays.asList("Something is stopping me from hiding..."), titles(p, STitlePacket.Type.ACTIONBAR));
        tick(1);
        command(p, P5);
        assertTrue(hiding(p), "after a minute");
    }

    @Test
    void leavingGivesTheOldModeBackOrAdventureAndStopsTheHidingSounds() {
        ServerPlayerEntity p = closet();
        GameType[][] cases = {{GameType.CREATIVE, GameType.CREATIVE}, {GameType.NOT_SET, GameType.ADVENTURE},
                {GameType.SPECTATOR, GameType.ADVENTURE}};
        for (GameType[] c : cases) {
            p.func_71033_a(c[0]);
            command(p, P4);
            assertEquals("1.5 65.0 0.5", where(p), "any part leads to part 5");
            p.field_71135_a.packets.clear();
            world.sounds.clear();
            command(p, P5);
            assertFalse(hiding(p));
            assertEquals(c[1], mode(p), "hid as " + c[0]);
            assertEquals(Arrays.asList("doors:hide_heartbeat", "doors:hide_whisper", "doors:hide_static"), stopped(p));
            assertEquals(Arrays.asList("minecraft:block.barrel.close"), sounds(world));
        }
    }

    @Test
    void whileHidingOnlyOutOfWorldDamageHurtsMobsCantSeeAndTheViewNarrows() throws Exception {
        ServerPlayerEntity p = closet();
        mc.joinWorld(p);
        assertEquals(1.0, p.func_213340_A(null));
        look(P1);
        press();
        p.func_70097_a(DamageSource.field_76376_m, 5);
        assertEquals(20F, p.func_110143_aJ(), "magic is canceled");
        p.func_70097_a(DamageSource.field_76380_i, 5);
        assertEquals(15F, p.func_110143_aJ());
        assertEquals(0.0, p.func_213340_A(null));
        tick(300);
        assertEquals(0.55F, fov());
        tick(100);
        assertEquals(0.35F, fov());
        press();
        assertEquals(1.0F, fov());
        assertEquals(1.0, p.func_213340_A(null));
        p.func_70097_a(DamageSource.field_76376_m, 5);
        assertEquals(10F, p.func_110143_aJ());
    }
}
