/*
 * Defines a door that opens itself while a player stands in a zone on one side of it, and that
 * stores a number from 1 to 9999. When the lower half is added, the server starts a tick that
 * repeats every 2 game ticks. Each tick scans the zone behind the door and opens or closes the
 * door to match. Using a number plate on either half changes the number held in the lower half's
 * tile entity and copies a flag into both halves' block states. While open, the door's shape is
 * empty, so players walk through it.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.tileentity.HotelDoorTileEntity;

import javax.annotation.Nonnull;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GreenHouseDoorBlock extends DoorBlock {

    /**
     * Block-state flag written onto both halves whenever the plate changes the number, so it
     * travels with the state rather than only with the tile entity.
     */
    public static final BooleanProperty DOOR_NUMEROTED = BooleanProperty.func_177716_a("door_numeroted");

    /**
     * Thin 3-pixel panels, each along one edge of the block; the shape method picks the panel on
     * the side opposite the door's facing.
     */
    protected static final VoxelShape NORTH_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
    protected static final VoxelShape SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape EAST_AABB = Block.func_208617_a(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape WEST_AABB = Block.func_208617_a(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);

    public GreenHouseDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Default state is closed, unpowered, left hinge, lower half, facing north and flag off;
        // DOOR_NUMEROTED needs its default here because it is registered below.
        func_180632_j((this.field_176227_L
                .func_177621_b()
                .func_206870_a(field_176520_a, Direction.NORTH))
                .func_206870_a(field_176519_b, false)
                .func_206870_a(field_176521_M, DoorHingeSide.LEFT)
                .func_206870_a(field_176522_N, false)
                .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER)
                .func_206870_a(DOOR_NUMEROTED, false));
    }

    @Override
    protected void func_206840_a(@Nonnull StateContainer.Builder<Block, BlockState> builder) {
        // Calling super first keeps the inherited door properties that the constructor sets, and
        // the flag is added on top of them.
        super.func_206840_a(builder);
        builder.func_206894_a(DOOR_NUMEROTED);
    }

    @Override
    public boolean hasTileEntity(@Nonnull BlockState state) {
        // Every state, upper or lower half, gets a tile entity, but the interaction code only
        // reads the one at the lower half.
        return true;
    }

    @Nonnull
    @Override
    public TileEntity createTileEntity(@Nonnull BlockState state, @Nonnull IBlockReader world) {
        return new HotelDoorTileEntity();
    }

    /**
     * The player must not be able to pass through the door while it's closed.
     *
     * @param state the door state
     * @return The shape of the door, or an empty shape if it's open.
     */

    @Nonnull
    @Override
    public VoxelShape func_220053_a(@Nonnull BlockState state, @Nonnull IBlockReader worldIn, @Nonnull BlockPos pos, @Nonnull ISelectionContext context) {
        //if the door is open, return an empty VoxelShape instead
        if (state.func_177229_b(field_176519_b))
            return VoxelShapes.func_197880_a();


        // Picks the panel opposite the facing; for example, a door facing EAST gets WEST_AABB,
        // which covers x from 0 to 3 pixels. The default branch gives any other value the north
        // panel.
        switch(state.func_177229_b(field_176520_a)) {
            case EAST:
                return WEST_AABB;
            case WEST:
                return EAST_AABB;
            case SOUTH:
                return NORTH_AABB;
            case NORTH:
                return SOUTH_AABB;
            default:
                return NORTH_AABB;
        }
    }

    @Override
    @Nonnull
    public ActionResultType func_225533_a_(@Nonnull BlockState state, World world, @Nonnull BlockPos pos, @Nonnull PlayerEntity player, @Nonnull Hand hand, @Nonnull BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);
        // Either half resolves to the lower half's position, because the number lives in the lower
        // half's tile entity and both halves' states are rewritten from there.
        BlockPos basePos = (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) ? pos : pos.func_177977_b();
        BlockState baseState = world.func_180495_p(basePos);
        BlockState topState = world.func_180495_p(basePos.func_177984_a());
        TileEntity tile = world.func_175625_s(basePos);
        HotelDoorTileEntity doorTile = (tile instanceof HotelDoorTileEntity) ? (HotelDoorTileEntity) tile : null;

        // Check if the player is holding the hotel number plate.
        if (heldItem.func_77973_b() == ItemInit.HOTEL_NUMBER_PLATE.get() && doorTile != null) {
            // Only the server changes the number; the client just returns the sided result below.
            if (!world.field_72995_K) {
                int currentNumber = doorTile.getDoorNumber();
                // Sneaking counts down and otherwise the number counts up, wrapping at both ends:
                // 1 minus one becomes 9999, and 9999 plus one becomes 1, so the value stays within
                // 1 to 9999.
                if (player.func_226563_dT_()) {
                    currentNumber--;
                    if (currentNumber < 1) {
                        currentNumber = 9999;
                    }
                } else {
                    currentNumber++;
                    if (currentNumber > 9999) {
                        currentNumber = 1;
                    }
                }
                // Update the TileEntity number
                doorTile.setDoorNumber(currentNumber);
                boolean isNumeroted = currentNumber >= 1;
                // Update the BlockState
                world.func_180501_a(basePos, baseState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                // The top half is written only if its state has the flag, which guards against a
                // different block sitting above. Flag 3 on both writes notifies neighbours and
                // sends the change to clients.
                if (topState.func_235901_b_(DOOR_NUMEROTED)) {
                    world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(DOOR_NUMEROTED, isNumeroted), 3);
                }
                // On envoie un message à la Action Bar
                String formattedNumber = String.format("%04d", currentNumber);
                player.func_146105_b(new StringTextComponent("Door Number : " + formattedNumber), true);
            }
            // Gives success on the client and consume on the server.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
        // Any other held item, or a missing door tile entity, passes; this override does not call
        // the inherited click-to-open behaviour.
        return ActionResultType.PASS;
    }

    @Override
    public void func_220082_b(@Nonnull BlockState state, World world, BlockPos pos, @Nonnull BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        // Starts the polling loop only on the server and only for the lower half, so each door
        // runs one loop; the tick method reschedules itself every 2 game ticks.
        if (!world.field_72995_K && state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    @Override
    // Opens the door while a player stands in the zone behind it, then schedules the next check.
    public void func_225534_a_(@Nonnull BlockState state, @Nonnull ServerWorld world, @Nonnull BlockPos pos, @Nonnull Random rand) {
        // Upper-half ticks do nothing and are not rescheduled.
        if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            Direction facing = state.func_177229_b(field_176520_a);
            boolean isOpen = state.func_177229_b(field_176519_b);
            // Create the custom hitbox.
            AxisAlignedBB detectionZone = createBehindZone(pos, facing);

            // Search for all players touching the hitbox.
            List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionZone);

            // The door should be open while at least one player is in the zone.
            boolean shouldBeOpen = !players.isEmpty();

            // Trigger the physical opening of the door.
            if (shouldBeOpen != isOpen) {
                // Acts only when the wanted state differs from the current one, and leaves the
                // actual opening or closing to the inherited door routine.
                func_242663_a(world, state, pos, shouldBeOpen);
            }

            // Schedule the next check.
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * Builds a box 2 blocks wide and 2 tall that starts at the neighbouring block on the side
     * opposite the facing. For example, a door at (10, 64, 20) facing NORTH gives x 9.5 to 11.5, y
     * 64 to 66 and z 21 to 22.5: the block to the south plus half a block beyond it, and half a
     * block to each side.
     */
    private AxisAlignedBB createBehindZone(BlockPos pos, Direction facing) {
        // Block coordinates
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        // Create an adjusted hitbox according to the facing.
        switch (facing) {
            case NORTH:
                return new AxisAlignedBB(x - 0.5, y, z + 1.0, x + 1.5, y + 2.0, z + 2.5);
            case SOUTH:
                return new AxisAlignedBB(x - 0.5, y, z - 1.5, x + 1.5, y + 2.0, z);
            case EAST:
                return new AxisAlignedBB(x - 1.5, y, z - 0.5, x, y + 2.0, z + 1.5);
            case WEST:
                return new AxisAlignedBB(x + 1.0, y, z - 0.5, x + 2.5, y + 2.0, z + 1.5);
            default:
                // A non-horizontal facing falls back to the door's own block cube.
                return new AxisAlignedBB(pos);
        }
    }

    @Override
    public float func_220080_a(@Nonnull BlockState state, IBlockReader worldIn, @Nonnull BlockPos pos) {
        // A value of 1.0 means the door adds no ambient-occlusion darkening to nearby faces.
        return 1.0F;
    }

    @Override
    public boolean func_200123_i(@Nonnull BlockState state, @Nonnull IBlockReader reader, @Nonnull BlockPos pos) {
        // Let skylight pass through the door.
        return true;
    }
}
