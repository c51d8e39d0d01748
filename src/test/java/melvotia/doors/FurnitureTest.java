package melvotia.doors;

import static melvotia.doors.blocks.HotelChestBlock.ChestMode.*;
import static melvotia.doors.blocks.LittleTableBlock.TYPE;
import static melvotia.doors.blocks.LongTableBlock.TableType.*;
import static org.junit.jupiter.api.Assertions.*;

import melvotia.doors.blocks.*;
import melvotia.doors.init.*;
import melvotia.doors.blocks.LittleTableBlock.LittleTableType;
import melvotia.doors.tileentity.*;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameType;
import org.junit.jupiter.api.Test;

class FurnitureTest extends GameTest {
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final BlockPos east = pos.func_177974_f(), up = pos.func_177984_a();
    private static final BlockState AIR = Blocks.field_150350_a.func_176223_P();

    // South of pos, looking north: placed blocks face south and the player's right is east.
    private ServerPlayerEntity survivor() {
        return player(0.5, 64, 3.5, 180, GameType.SURVIVAL);
    }

    private void emptyHand(ServerPlayerEntity p) {
        p.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
    }

    private void breakBlock(ServerPlayerEntity p, BlockPos at) {
        p.field_71134_c.tryHarvestBlock(at);
    }

    private boolean air(BlockPos at) {
        return world.func_175623_d(at);
    }

    private void solid(BlockPos at) {
        world.func_175656_a(at, BlockInit.WOODEN_BOX.get().func_176223_P());
    }

    // The open container: its inventory, rows, type and title key.
    private void assertOpened(ServerPlayerEntity p, BlockPos te, int rows, ContainerType<?> type, String key) {
        ChestContainer c = (ChestContainer) p.field_71070_bA;
        assertSame(world.func_175625_s(te), c.func_85151_d());
        assertEquals(rows * 9, c.func_85151_d().func_70302_i_());
        assertEquals(rows, c.getNumRows());
        assertSame(type, c.func_216957_a());
        assertEquals(key, ((TranslationTextComponent) p.openContainerTitle).func_150268_i());
    }

    // Only the given batteries dropped, at pos.
    private void assertDropped(int count) {
        assertEquals(1, world.drops.size());
        assertEquals(pos, world.drops.get(0).getKey());
        assertSame(ItemInit.BATTERY.get(), world.drops.get(0).getValue().func_77973_b());
        assertEquals(count, world.drops.get(0).getValue().func_190916_E());
    }

    // Batteries put in the tile entity at pos survive write/read into a fresh one and drop when p breaks it.
    private void assertKeepsAndDrops(ServerPlayerEntity p, LockableTileEntity fresh) {
        LockableTileEntity te = (LockableTileEntity) world.func_175625_s(pos);
        te.func_70299_a(8, new ItemStack(ItemInit.BATTERY.get(), 5));
        fresh.func_230337_a_(state(pos), te.func_189515_b(new CompoundNBT()));
        assertSame(ItemInit.BATTERY.get(), fresh.func_70301_a(8).func_77973_b());
        assertEquals(5, fresh.func_70301_a(8).func_190916_E());
        breakBlock(p, pos);
        assertTrue(air(pos));
        assertDropped(5);
    }

    private VoxelShape shape(BlockPos at) {
        return state(at).func_177230_c().func_220053_a(state(at), world, at, ISelectionContext.func_216377_a());
    }

    // Whether any box of the shape covers the point (x, z) of the block.
    private static boolean covers(VoxelShape s, double x, double z) {
        for (AxisAlignedBB b : s.toBoundingBoxList())
            if (b.minX <= x && x <= b.maxX && b.minZ <= z && z <= b.maxZ) return true;
        return false;
    }

    private HotelChestBlock.ChestMode mode() {
        return state(pos).func_177229_b(HotelChestBlock.MODE);
    }

    private void setMode(HotelChestBlock.ChestMode m) {
        world.func_175656_a(pos, state(pos).func_206870_a(HotelChestBlock.MODE, m));
    }

    @Test
    void hotelChestFacesThePlayerOpensItsNineSlotsKeepsAndDropsItsItems() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.HOTEL_CHEST, pos);
        assertEquals(Direction.SOUTH, state(pos).func_177229_b(HotelChestBlock.FACING));
        assertEquals(BASIC, mode());
        click(p, pos);
        assertOpened(p, pos, 1, ContainerType.field_221507_a, "container.doors.hotel_chest");
        assertKeepsAndDrops(p, new HotelChestTileEntity());
    }

    @Test
    void hotelChestModesCycleAndOnlyTheirToolsClearLockAndBrambles() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.HOTEL_CHEST, pos);
        IInventory te = (IInventory) world.func_175625_s(pos);
        te.func_70299_a(0, stack(ItemInit.BATTERY));
        // the modifier: basic, locked, brambled, basic; the same chest keeps its items
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        for (HotelChestBlock.ChestMode m : new HotelChestBlock.ChestMode[] {LOCKED, BRAMBLED, BASIC, LOCKED}) {
            click(p, pos);
            assertEquals(m, mode());
        }
        assertSame(te, world.func_175625_s(pos));
        assertTrue(world.drops.isEmpty());
        // locked: a bare hand or another item does nothing
        emptyHand(p);
        click(p, pos);
        place(p, ItemInit.WOODEN_BOX, pos);
        assertEquals(LOCKED, mode());
        assertTrue(air(up));
        // a lockpick is used up, a skeleton key takes 1 damage; a creative player spends nothing
        ItemStack pick = hold(p, ItemInit.LOCKPICK);
        pick.func_190920_e(3);
        click(p, pos);
        assertEquals(BASIC, mode());
        assertEquals(2, pick.func_190916_E());
        setMode(LOCKED);
        ItemStack key = hold(p, ItemInit.SKELETON_KEY);
        click(p, pos);
        assertEquals(BASIC, mode());
        assertEquals(1, key.func_77952_i());
        setMode(LOCKED);
        p.func_71033_a(GameType.CREATIVE);
        p.func_184611_a(Hand.MAIN_HAND, pick);
        click(p, pos);
        assertEquals(BASIC, mode());
        assertEquals(2, pick.func_190916_E());
        p.func_71033_a(GameType.SURVIVAL);
        // brambled: only shears clear it, taking 1 damage with their sound
        setMode(BRAMBLED);
        p.func_184611_a(Hand.MAIN_HAND, key);
        click(p, pos);
        emptyHand(p);
        click(p, pos);
        assertEquals(BRAMBLED, mode());
        assertEquals(1, key.func_77952_i());
        assertNull(p.field_71070_bA);
        ItemStack shears = hold(p, ItemInit.SHEARS);
        click(p, pos);
        assertEquals(BASIC, mode());
        assertEquals(1, shears.func_77952_i());
        assertEquals("[doors:shears_use]", sounds(world).toString());
        emptyHand(p);
        click(p, pos);
        assertSame(te, ((ChestContainer) p.field_71070_bA).func_85151_d());
    }

    @Test
    void littleTableDrawerOpensItsNineSlotsAndItsItemsSurviveAndDrop() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.LITTLE_TABLE, pos);
        assertEquals(Direction.SOUTH, state(pos).func_177229_b(LittleTableBlock.FACING));
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        click(p, pos);
        assertEquals(LittleTableType.DRAWER, state(pos).func_177229_b(TYPE));
        emptyHand(p);
        click(p, pos);
        assertOpened(p, pos, 1, ContainerType.field_221507_a, "container.doors.little_table");
        assertKeepsAndDrops(p, new LittleTableTileEntity());
    }

    @Test
    void littleTableTypesCycleOnlyDrawersOpenAndBasicPassesTheClick() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.LITTLE_TABLE, pos);
        IInventory te = (IInventory) world.func_175625_s(pos);
        te.func_70299_a(0, stack(ItemInit.BATTERY));
        // basic: the held item acts (a box goes on top), nothing opens
        place(p, ItemInit.WOODEN_BOX, pos);
        assertSame(BlockInit.WOODEN_BOX.get(), state(up).func_177230_c());
        assertNull(p.field_71070_bA);
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        click(p, pos);
        click(p, pos);
        assertEquals(LittleTableType.DRAWER_SINGLE, state(pos).func_177229_b(TYPE));
        emptyHand(p);
        click(p, pos);
        assertSame(te, ((ChestContainer) p.field_71070_bA).func_85151_d());
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        click(p, pos);
        assertEquals(LittleTableType.BASIC, state(pos).func_177229_b(TYPE));
        // type changes keep the same table and its items
        assertSame(te, world.func_175625_s(pos));
        assertTrue(world.drops.isEmpty());
    }

    private LongTableBlock.TableType tableType(BlockPos at) {
        return state(at).func_177229_b(LongTableBlock.TYPE);
    }

    @Test
    void longTableSetsItsRightPartAndItsDrawerOpensTheLeftTwoRowsFromEitherPart() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.LONG_TABLE, pos);
        assertEquals(LongTableBlock.TablePart.LEFT, state(pos).func_177229_b(LongTableBlock.PART));
        assertEquals(LongTableBlock.TablePart.RIGHT, state(east).func_177229_b(LongTableBlock.PART));
        assertEquals(Direction.SOUTH, state(east).func_177229_b(LongTableBlock.FACING));
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        click(p, pos);
        click(p, east);
        assertEquals(DRAWER_LONG, tableType(pos));
        assertEquals(DRAWER_LONG, tableType(east));
        emptyHand(p);
        click(p, east);
        assertOpened(p, pos, 2, ContainerType.field_221508_b, "container.doors.long_table");
        p.field_71070_bA = null;
        click(p, pos);
        assertSame(world.func_175625_s(pos), ((ChestContainer) p.field_71070_bA).func_85151_d());
        ((IInventory) world.func_175625_s(pos)).func_70299_a(17, stack(ItemInit.BATTERY));
        breakBlock(p, pos);
        assertTrue(air(pos) && air(east));
        assertDropped(1);
    }

    @Test
    void longTableNeedsRoomOnTheRightCyclesBothPartsAndGoesWhole() {
        ServerPlayerEntity p = survivor();
        solid(east);
        place(p, ItemInit.LONG_TABLE, pos);
        assertTrue(air(pos));
        world.func_175656_a(east, AIR);
        place(p, ItemInit.LONG_TABLE, pos);
        ((IInventory) world.func_175625_s(pos)).func_70299_a(0, stack(ItemInit.BATTERY));
        // the modifier on the right part turns both parts, keeping the items
        hold(p, ItemInit.HOTEL_DOOR_MODIFIER);
        for (LongTableBlock.TableType t : new LongTableBlock.TableType[] {CARPET_LONG, DRAWER_LONG, BASIC_LONG}) {
            click(p, east);
            assertEquals(t, tableType(pos));
            assertEquals(t, tableType(east));
        }
        assertTrue(world.drops.isEmpty());
        // not a drawer: the click passes to the held item
        place(p, ItemInit.WOODEN_BOX, east);
        assertSame(BlockInit.WOODEN_BOX.get(), state(east.func_177984_a()).func_177230_c());
        assertNull(p.field_71070_bA);
        // the right part broken: the left goes with its items
        breakBlock(p, east);
        assertTrue(air(pos) && air(east));
        assertDropped(1);
        // a creative player breaking the left part removes the right
        place(p, ItemInit.LONG_TABLE, pos);
        p.func_71033_a(GameType.CREATIVE);
        breakBlock(p, pos);
        assertTrue(air(pos) && air(east));
    }

    // The closet's six cells in part order: the placed column, then the one on its right (east).
    private BlockPos[] closet() {
        return new BlockPos[] {pos, pos.func_177981_b(1), pos.func_177981_b(2), east, east.func_177981_b(1), east.func_177981_b(2)};
    }

    @Test
    void hotelClosetFillsSixPartsTwoWideThreeHighAndBreaksWhole() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.HOTEL_CLOSET_ITEM, pos);
        BlockPos[] cells = closet();
        for (int i = 0; i < 6; i++) {
            assertSame(BlockInit.HOTEL_CLOSET.get(), state(cells[i]).func_177230_c());
            assertEquals(HotelClosetBlock.ClosetPart.values()[i], state(cells[i]).func_177229_b(HotelClosetBlock.PART));
            assertEquals(Direction.SOUTH, state(cells[i]).func_177229_b(HotelClosetBlock.FACING));
        }
        assertTrue(p.field_71134_c.tryHarvestBlock(cells[4]), "the mined part is removed by the harvest");
        for (BlockPos c : cells) assertTrue(air(c));
    }

    @Test
    void closetNeedsAFreeTwoByThreeSpaceAndAnyPartBreaksAllSix() {
        ServerPlayerEntity p = survivor();
        BlockPos[] cells = closet();
        for (int i = 1; i < 6; i++) {
            solid(cells[i]);
            place(p, ItemInit.TOOLSHEDS_CLOSET, pos);
            assertTrue(air(pos), "blocked at " + i);
            world.func_175656_a(cells[i], AIR);
        }
        for (BlockPos part : cells) {
            place(p, ItemInit.TOOLSHEDS_CLOSET, pos);
            assertSame(BlockInit.TOOLSHEDS_CLOSET.get(), state(cells[5]).func_177230_c());
            breakBlock(p, part);
            for (BlockPos c : cells) assertTrue(air(c), "broken at " + part + ", left " + c);
        }
    }

    @Test
    void closetMiddlePartsOpenTowardTheirFacingOnlyWhileAPlayerHidesInside() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.HOTEL_CLOSET_ITEM, pos);
        // one facing east, placed by a player looking west, ten blocks off
        BlockPos far = new BlockPos(10, 64, 0);
        place(player(13.5, 64, 0.5, 90, GameType.SURVIVAL), ItemInit.TOOLSHEDS_CLOSET, far);
        VoxelShape full = VoxelShapes.func_197868_b();
        // hiding, but three blocks off; then inside, not hiding
        p.getPersistentData().func_74757_a("IsHidingInCloset", true);
        ServerPlayerEntity hider = player(0.5, 64, 0.5, 0, GameType.SURVIVAL);
        assertSame(full, shape(up));
        hider.getPersistentData().func_74757_a("IsHidingInCloset", true);
        VoxelShape s = shape(up);
        Block block = state(up).func_177230_c();
        assertSame(s, block.func_220071_b(state(up), world, up, ISelectionContext.func_216377_a()));
        // open to the south: back and sides walled, inside and front free
        assertTrue(covers(s, 0.5, 0.03) && covers(s, 0.03, 0.5) && covers(s, 0.97, 0.5));
        assertFalse(covers(s, 0.5, 0.5) || covers(s, 0.5, 0.97));
        assertSame(s, shape(east.func_177984_a()));
        for (BlockPos c : new BlockPos[] {pos, pos.func_177981_b(2), east, east.func_177981_b(2)}) assertSame(full, shape(c));
        assertSame(full, shape(far.func_177984_a()));
        hider.func_70107_b(10.5, 64, 0.5);
        s = shape(far.func_177984_a());
        assertTrue(covers(s, 0.03, 0.5) && !covers(s, 0.97, 0.5));
        assertSame(full, shape(up));
    }

    @Test
    void hotelLampSetsThreePartsAndGoesWholeWhenOneGoes() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.HOTEL_LAMP, pos);
        HotelLampBlock.LampPart[] parts = HotelLampBlock.LampPart.values();
        for (int i = 0; i < 3; i++)
            assertEquals(parts[i], state(pos.func_177981_b(i)).func_177229_b(HotelLampBlock.PART));
        breakBlock(p, pos.func_177981_b(1));
        for (int i = 0; i < 3; i++) assertTrue(air(pos.func_177981_b(i)));
    }

    @Test
    void hotelLampNeedsTwoFreeBlocksAboveGoesWholeFromAnyPartAndStacksOnlyInOrder() {
        ServerPlayerEntity p = survivor();
        solid(pos.func_177981_b(2));
        place(p, ItemInit.HOTEL_LAMP, pos);
        place(p, ItemInit.HOTEL_LAMP, new BlockPos(5, 254, 5));
        assertTrue(air(pos) && air(new BlockPos(5, 254, 5)));
        world.func_175656_a(pos.func_177981_b(2), AIR);
        for (GameType g : new GameType[] {GameType.SURVIVAL, GameType.CREATIVE})
            for (int i = 0; i < 3; i++) {
                p.func_71033_a(GameType.SURVIVAL);
                place(p, ItemInit.HOTEL_LAMP, pos);
                p.func_71033_a(g);
                breakBlock(p, pos.func_177981_b(i));
                for (int j = 0; j < 3; j++) assertTrue(air(pos.func_177981_b(j)), g + " broke " + i + ", left " + j);
            }
        // medium stands only on a bottom, top only on a medium
        place(p, ItemInit.HOTEL_LAMP, pos);
        Block lamp = BlockInit.HOTEL_LAMP.get();
        BlockPos m = pos.func_177981_b(1), t = pos.func_177981_b(2);
        assertTrue(lamp.func_196260_a(state(m), world, m) && lamp.func_196260_a(state(t), world, t));
        assertFalse(lamp.func_196260_a(state(t), world, m));
        assertFalse(lamp.func_196260_a(state(m), world, t));
        assertFalse(lamp.func_196260_a(state(m), world, new BlockPos(5, 64, 5)));
    }

    private double width(BlockPos at) {
        AxisAlignedBB b = shape(at).toBoundingBoxList().get(0);
        return b.maxX - b.minX;
    }

    @Test
    void ceilingLampOnAnotherIsADimThinContinuationAndFollowsTheBlockBelow() {
        ServerPlayerEntity p = survivor();
        place(p, ItemInit.HOTEL_CEILING_LAMP, pos);
        place(p, ItemInit.HOTEL_CEILING_LAMP, up);
        assertFalse(state(pos).func_177229_b(HotelCeilingLampBlock.CONTINUATION));
        assertEquals(15, state(pos).getLightValue());
        assertEquals(1.0, width(pos));
        assertTrue(state(up).func_177229_b(HotelCeilingLampBlock.CONTINUATION));
        assertEquals(5, state(up).getLightValue());
        assertEquals(0.125, width(up));
        breakBlock(p, pos);
        assertFalse(state(up).func_177229_b(HotelCeilingLampBlock.CONTINUATION));
        assertEquals(15, state(up).getLightValue());
        place(p, ItemInit.HOTEL_CEILING_LAMP, pos);
        assertTrue(state(up).func_177229_b(HotelCeilingLampBlock.CONTINUATION));
    }

    @Test
    void herbOfViridisGivesEndlessRegenerationOnceWithABottleSound() {
        world.func_175656_a(pos, BlockInit.HERB_OF_VIRIDIS.get().func_176223_P());
        ServerPlayerEntity p = survivor();
        click(p, pos);
        EffectInstance e = p.func_70660_b(Effects.field_76428_l);
        assertEquals(Integer.MAX_VALUE, e.func_76459_b());
        assertEquals(0, e.func_76458_c());
        assertEquals("[minecraft:item.bottle.empty]", sounds(world).toString());
        // while it lasts, a click does nothing more, the held item included
        hold(p, ItemInit.WOODEN_BOX);
        click(p, pos);
        assertSame(e, p.func_70660_b(Effects.field_76428_l));
        assertEquals(1, world.sounds.size());
        assertTrue(air(up));
    }
}
