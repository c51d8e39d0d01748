package melvotia.doors;

import static melvotia.doors.blocks.HotelDoorBlock.*;
import static net.minecraft.util.ActionResultType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import melvotia.doors.blocks.ElectricalDoorBlock;
import melvotia.doors.blocks.GreenHouseDoorBlock;
import melvotia.doors.blocks.SkeletonDoorBlock;
import melvotia.doors.init.BlockInit;
import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.Test;

class DoorBlocksTest extends GameTest {
    // Doors at D face north (placed by a player looking north); behind them is the south side.
    static final BlockPos D = new BlockPos(0, 0, 0), TOP = D.func_177984_a();
    ServerPlayerEntity placer; // creative, standing far south

    BlockPos door(RegistryObject<? extends Item> item) {
        placer = player(0.5, 0, 6.5, 180, GameType.CREATIVE);
        assertEquals(CONSUME, place(placer, item, D));
        return D;
    }

    ServerPlayerEntity survivor() {
        return player(0.5, 0, 8.5, 180, GameType.SURVIVAL);
    }

    ServerPlayerEntity behind() {
        return player(0.5, 0, 1.5, 180, GameType.SURVIVAL);
    }

    boolean both(BooleanProperty p) {
        return state(D).func_177229_b(p) && state(TOP).func_177229_b(p);
    }

    boolean open() {
        return both(OPEN);
    }

    static final BooleanProperty OPEN = net.minecraft.block.DoorBlock.field_176519_b;

    HotelDoorTileEntity te() {
        return (HotelDoorTileEntity) world.func_175625_s(D);
    }

    String bar(ServerPlayerEntity p) {
        return p.actionBar.get(p.actionBar.size() - 1).getString();
    }

    void set(BooleanProperty p, boolean v) {
        world.func_175656_a(D, state(D).func_206870_a(p, v));
        world.func_175656_a(TOP, state(TOP).func_206870_a(p, v));
    }

    // Steps a player behind the door, then away, checking it opens and closes on the next checks.
    void opensForPlayerBehind() {
        tick(2);
        assertFalse(open());
        ServerPlayerEntity q = behind();
        tick(2);
        assertTrue(open());
        q.func_70107_b(0.5, 0, 12.5);
        tick(2);
        assertFalse(open());
    }

    @Test
    void hotelNumberPlateCountsWrapsAndSurvivesSaving() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        ServerPlayerEntity p = survivor();
        hold(p, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals(CONSUME, click(p, TOP)); // the upper half reaches the lower's number
        assertEquals(1, te().getDoorNumber());
        assertTrue(both(DOOR_NUMEROTED));
        assertEquals("Door Number : 0001", bar(p));
        p.func_226284_e_(true);
        click(p, D); // 1 -> 0 wraps to 9999
        assertEquals("Door Number : 9999", bar(p));
        p.func_226284_e_(false);
        click(p, D); // 9999 -> 1
        assertEquals(1, te().getDoorNumber());
        click(p, D);
        // write/read, the update packet and the update tag carry the number
        HotelDoorTileEntity a = new HotelDoorTileEntity(), b = new HotelDoorTileEntity(), c = new HotelDoorTileEntity();
        a.func_230337_a_(state(D), te().func_189515_b(new CompoundNBT()));
        b.func_226984_a_(world, D);
        b.onDataPacket(null, te().func_189518_D_());
        c.handleUpdateTag(state(D), te().func_189517_E_());
        for (HotelDoorTileEntity t : Arrays.asList(a, b, c)) assertEquals(2, t.getDoorNumber());
    }

    @Test
    void hotelDoorModifierCyclesModesOnBothHalves() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        hold(placer, ItemInit.HOTEL_DOOR_MODIFIER);
        for (DoorMode m : new DoorMode[] { DoorMode.DARKNESS, DoorMode.DUPED, DoorMode.NORMAL }) {
            assertEquals(CONSUME, click(placer, D));
            assertEquals(m, state(D).func_177229_b(DOOR_MODE));
            assertEquals(m, state(TOP).func_177229_b(DOOR_MODE));
            assertEquals("Door Mode: " + m.name(), bar(placer));
        }
    }

    @Test
    void hotelKeyLocksItsDoorAndOnlyItsKeyUnlocksIt() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        hold(placer, ItemInit.HOTEL_NUMBER_PLATE);
        click(placer, D);
        hold(placer, ItemInit.BATTERY);
        click(placer, D); // any other item: opens as a wooden door
        assertTrue(open());
        ItemStack key = hold(placer, ItemInit.HOTEL_KEY);
        assertEquals(SUCCESS, click(placer, D));
        assertTrue(both(LOCKED));
        assertFalse(open());
        CompoundNBT t = key.func_196082_o();
        assertArrayEquals(new int[] { 0, 0, 0 }, new int[] { t.func_74762_e("DoorX"), t.func_74762_e("DoorY"), t.func_74762_e("DoorZ") });
        assertEquals("Hotel Key 0001", key.func_200301_q().getString());
        // a key made for another (unnumbered) door does nothing here
        BlockPos o = new BlockPos(5, 0, 0);
        place(placer, ItemInit.HOTEL_DOOR_ITEM, o);
        ItemStack other = hold(placer, ItemInit.HOTEL_KEY);
        click(placer, o);
        assertEquals("Hotel Key", other.func_200301_q().getString());
        ServerPlayerEntity p = survivor();
        p.func_184611_a(net.minecraft.util.Hand.MAIN_HAND, other);
        click(p, D);
        assertTrue(both(LOCKED));
        // its own key unlocks it and every hotel key goes
        p.field_71071_by.func_70299_a(5, key);
        p.field_71071_by.func_70299_a(40, stack(ItemInit.HOTEL_KEY));
        p.field_71071_by.func_70299_a(7, stack(ItemInit.LOCKPICK));
        p.field_71071_by.field_70461_c = 5;
        assertEquals(SUCCESS, click(p, TOP));
        assertFalse(state(D).func_177229_b(LOCKED) || state(TOP).func_177229_b(LOCKED));
        for (int i = 0; i < 41; i++) assertNotSame(ItemInit.HOTEL_KEY.get(), p.field_71071_by.func_70301_a(i).func_77973_b());
        assertEquals(1, p.field_71071_by.func_70301_a(7).func_190916_E());
    }

    @Test
    void lockpickIsUsedUpAndSkeletonKeyDamagedUnlockingHotelDoor() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        ServerPlayerEntity p = survivor();
        p.field_71071_by.func_70299_a(3, stack(ItemInit.HOTEL_KEY));
        ItemStack pick = hold(p, ItemInit.LOCKPICK);
        click(p, D); // not locked: nothing used
        assertEquals(1, pick.func_190916_E());
        for (RegistryObject<Item> tool : Arrays.asList(ItemInit.LOCKPICK, ItemInit.SKELETON_KEY)) {
            hold(placer, ItemInit.HOTEL_KEY);
            click(placer, D);
            assertTrue(both(LOCKED));
            p.field_71071_by.func_70299_a(3, stack(ItemInit.HOTEL_KEY));
            ItemStack s = hold(p, tool);
            assertEquals(SUCCESS, click(p, D));
            assertFalse(state(D).func_177229_b(LOCKED) || state(TOP).func_177229_b(LOCKED));
            assertTrue(p.field_71071_by.func_70301_a(3).func_190926_b());
            assertEquals(tool == ItemInit.LOCKPICK ? 0 : 1, tool == ItemInit.LOCKPICK ? s.func_190916_E() : s.func_77952_i());
        }
    }

    @Test
    void lockedDoorTakesOnlyToolsAndForcedLockRefusesAll() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        ServerPlayerEntity p = survivor();
        click(p, D); // unlocked: opens and closes as a wooden door
        assertTrue(open());
        click(p, TOP);
        assertFalse(open());
        hold(placer, ItemInit.HOTEL_KEY);
        click(placer, D);
        assertEquals(FAIL, click(p, D));
        assertFalse(open());
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        assertEquals(CONSUME, click(p, D));
        hold(p, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals(CONSUME, click(p, D));
        set(LOCKED_FORCED, true);
        set(OPEN, true);
        BlockState lower = state(D), upper = state(TOP);
        // the block refuses (FAIL); the tools then do nothing either
        for (RegistryObject<Item> i : Arrays.asList(ItemInit.HOTEL_NUMBER_PLATE, ItemInit.HOTEL_DOOR_MODIFIER,
                ItemInit.HOTEL_KEY, ItemInit.LOCKPICK, ItemInit.SKELETON_KEY)) {
            for (ServerPlayerEntity u : Arrays.asList(p, placer)) {
                ItemStack s = hold(u, i);
                click(u, TOP);
                assertEquals(1, s.func_190916_E());
            }
        }
        assertEquals(lower, state(D));
        assertEquals(upper, state(TOP));
        p.func_184611_a(net.minecraft.util.Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertEquals(FAIL, click(p, D));
        assertEquals(1, te().getDoorNumber());
        assertEquals(DoorMode.DARKNESS, state(D).func_177229_b(DOOR_MODE));
        assertTrue(both(LOCKED));
        behind();
        tick(4);
        assertFalse(open());
    }

    @Test
    void hotelDoorOpensForPlayerBehindOnlyWhileUnlocked() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        player(0.5, 0, -1.5, 0, GameType.SURVIVAL); // in front
        opensForPlayerBehind();
        assertFalse(open()); // the one in front never opened it
        hold(placer, ItemInit.HOTEL_KEY);
        click(placer, D);
        behind();
        tick(4);
        assertFalse(open());
    }

    @Test
    void dupedDoorHurtsAndPushesBackThenLocksForced() {
        List<String> hurt = new ArrayList<>();
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void on(LivingHurtEvent e) {
                hurt.add(e.getSource().field_76373_n + " " + e.getAmount());
            }
        });
        door(ItemInit.HOTEL_DOOR_ITEM);
        hold(placer, ItemInit.HOTEL_DOOR_MODIFIER);
        click(placer, D);
        click(placer, D);
        ServerPlayerEntity q = behind();
        tick(2);
        assertTrue(open());
        tick(11);
        assertEquals(20, q.func_110143_aJ());
        tick(1);
        assertEquals(Arrays.asList("magic 7.0"), hurt);
        assertEquals(13, q.func_110143_aJ());
        assertTrue(q.func_213322_ci().field_72449_c > 0); // pushed south, away from the door
        tick(5);
        assertTrue(open());
        assertFalse(state(D).func_177229_b(LOCKED_FORCED));
        tick(1);
        assertFalse(open());
        assertTrue(both(LOCKED_FORCED));
        tick(6);
        assertFalse(open());
        assertEquals(1, hurt.size());
    }

    @Test
    void dupedTimerRestartsWhenThePlayerLeaves() {
        door(ItemInit.HOTEL_DOOR_ITEM);
        hold(placer, ItemInit.HOTEL_DOOR_MODIFIER);
        click(placer, D);
        click(placer, D);
        ServerPlayerEntity q = behind();
        tick(12);
        q.func_70107_b(0.5, 0, 12.5);
        tick(2);
        q.func_70107_b(0.5, 0, 1.5);
        tick(12);
        assertEquals(20, q.func_110143_aJ());
        tick(2);
        assertEquals(13, q.func_110143_aJ());
    }

    @Test
    void electricalDoorUnlocksWithItsKeyThenOpensForPlayerBehind() {
        door(ItemInit.ELECTRICAL_DOOR);
        ServerPlayerEntity q = behind();
        tick(4);
        assertFalse(open()); // locked from placement
        assertEquals(FAIL, click(q, D));
        ServerPlayerEntity p = survivor();
        p.field_71071_by.func_70299_a(9, stack(ItemInit.ELECTRICAL_KEY));
        hold(p, ItemInit.ELECTRICAL_KEY);
        assertEquals(SUCCESS, click(p, TOP));
        assertFalse(state(D).func_177229_b(ElectricalDoorBlock.LOCKED) || state(TOP).func_177229_b(ElectricalDoorBlock.LOCKED));
        for (int i = 0; i < 41; i++) assertTrue(p.field_71071_by.func_70301_a(i).func_190926_b());
        q.func_70107_b(0.5, 0, 12.5);
        opensForPlayerBehind();
        assertEquals(PASS, click(p, D)); // unlocked, an iron door: clicks pass
        assertFalse(open());
    }

    @Test
    void electricalDoorLockpickIsUsedUpSkeletonKeyDamaged() {
        ServerPlayerEntity p = survivor();
        BlockPos[] at = { new BlockPos(0, 0, 0), new BlockPos(4, 0, 0) };
        placer = player(0.5, 0, 6.5, 180, GameType.CREATIVE);
        ItemStack pick = stack(ItemInit.LOCKPICK), key = stack(ItemInit.SKELETON_KEY);
        ItemStack[] tools = { pick, key };
        for (int i = 0; i < 2; i++) {
            place(placer, ItemInit.ELECTRICAL_DOOR, at[i]);
            ItemStack ek = stack(ItemInit.ELECTRICAL_KEY);
            p.field_71071_by.func_70299_a(9, ek);
            p.func_184611_a(net.minecraft.util.Hand.MAIN_HAND, tools[i]);
            assertEquals(SUCCESS, click(p, at[i]));
            assertFalse(state(at[i]).func_177229_b(ElectricalDoorBlock.LOCKED));
            assertTrue(p.field_71071_by.func_70301_a(9).func_190926_b());
        }
        assertEquals(0, pick.func_190916_E());
        assertEquals(1, key.func_77952_i());
        // on an unlocked door the electrical key does nothing and is kept
        ItemStack ek = hold(p, ItemInit.ELECTRICAL_KEY);
        click(p, at[0]);
        assertSame(ek, p.field_71071_by.func_70301_a(0));
        assertFalse(state(at[0]).func_177229_b(ElectricalDoorBlock.LOCKED));
    }

    @Test
    void greenHouseDoorTakesPlateOpensForPlayerBehindPassesOtherClicks() {
        door(ItemInit.GREEN_HOUSE_DOOR);
        ServerPlayerEntity p = survivor();
        hold(p, ItemInit.HOTEL_NUMBER_PLATE);
        assertEquals(CONSUME, click(p, TOP));
        assertEquals(1, te().getDoorNumber());
        assertTrue(both(GreenHouseDoorBlock.DOOR_NUMEROTED));
        assertEquals("Door Number : 0001", bar(p));
        p.func_226284_e_(true);
        click(p, D);
        assertEquals(9999, te().getDoorNumber());
        hold(p, ItemInit.BATTERY);
        assertEquals(PASS, click(p, D));
        assertFalse(open());
        opensForPlayerBehind();
    }

    @Test
    void elevatorDoorPassesClicksOpensForPlayerBehindThinWhenClosed() {
        door(ItemInit.ELEVATOR_DOOR);
        assertEquals(PASS, click(survivor(), D));
        BlockState s = state(D);
        List<AxisAlignedBB> box = s.func_177230_c().func_220053_a(s, world, D, ISelectionContext.func_216377_a()).toBoundingBoxList();
        assertEquals(1, box.size());
        assertEquals(6.85 / 16, box.get(0).minZ, 1e-9);
        assertEquals(9.15 / 16, box.get(0).maxZ, 1e-9);
        assertEquals(1, box.get(0).maxX - box.get(0).minX, 1e-9);
        opensForPlayerBehind();
        set(OPEN, true);
        s = state(D);
        assertTrue(s.func_177230_c().func_220053_a(s, world, D, ISelectionContext.func_216377_a()).isEmpty());
    }

    @Test
    void skeletonKeyBreaksSkeletonDoorFromEitherHalf() {
        ServerPlayerEntity p = survivor();
        assertEquals(CONSUME, place(p, ItemInit.SKELETON_DOOR, D));
        assertSame(BlockInit.SKELETON_DOOR.get(), state(TOP).func_177230_c());
        assertEquals(SkeletonDoorBlock.DoorHalf.TOP, state(TOP).func_177229_b(SkeletonDoorBlock.HALF));
        assertEquals(Direction.SOUTH, state(D).func_177229_b(SkeletonDoorBlock.FACING));
        assertEquals(Direction.SOUTH, state(TOP).func_177229_b(SkeletonDoorBlock.FACING));
        ItemStack key = hold(p, ItemInit.SKELETON_KEY);
        assertEquals(CONSUME, click(p, TOP));
        assertEquals(Arrays.asList("doors:skeleton_door_break"), sounds(world));
        assertTrue(world.func_175623_d(D) && world.func_175623_d(TOP));
        assertEquals(1, key.func_77952_i());
        // a creative player's key takes no damage
        place(p, ItemInit.SKELETON_DOOR, D);
        p.func_71033_a(GameType.CREATIVE);
        key = hold(p, ItemInit.SKELETON_KEY);
        click(p, D);
        assertTrue(world.func_175623_d(D) && world.func_175623_d(TOP));
        assertEquals(0, key.func_77952_i());
    }

    @Test
    void skeletonDoorNeedsRoomAboveAndItsHalvesGoTogether() {
        ServerPlayerEntity p = survivor();
        BlockPos high = new BlockPos(0, 255, 0), low = new BlockPos(3, 0, 0);
        assertEquals(FAIL, place(p, ItemInit.SKELETON_DOOR, high));
        place(p, ItemInit.SKELETON_DOOR, low.func_177984_a());
        assertEquals(FAIL, place(p, ItemInit.SKELETON_DOOR, low));
        assertTrue(world.func_175623_d(low) && world.func_175623_d(high));
        hold(p, ItemInit.BATTERY);
        assertEquals(PASS, click(p, low.func_177984_a()));
        // survival: breaking the top leaves no bottom
        p.field_71134_c.tryHarvestBlock(low.func_177982_a(0, 2, 0));
        assertTrue(world.func_175623_d(low.func_177984_a()));
        // creative: breaking the bottom removes the top
        place(p, ItemInit.SKELETON_DOOR, D);
        p.func_71033_a(GameType.CREATIVE);
        p.field_71134_c.tryHarvestBlock(D);
        assertSame(Blocks.field_150350_a, state(TOP).func_177230_c());
    }
}
