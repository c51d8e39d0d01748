/*
 * Defines a closet block two columns wide and three high, built from six cells: one BlockState
 * property records which cell a position holds, and another records which way the closet faces.
 * Placement first checks that all six cells can be replaced, returns a PART_1 state for the
 * clicked cell, and then writes the five other parts around it with the same facing. Breaking any
 * part works back to the PART_1 origin and clears the remaining cells. The two middle cells change
 * their full-cube outline into a three-sided shell whenever a nearby player carries the
 * IsHidingInCloset flag in persistent data.
 */
package melvotia.doors.blocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class HotelClosetBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    /**
     * Takes the six ClosetPart constants. PART_1 to PART_3 form the origin column from bottom to
     * top, and PART_4 to PART_6 form the column one step to the left.
     */
    public static final EnumProperty<ClosetPart> PART = EnumProperty.func_177709_a("part", ClosetPart.class);

    /**
     * Each shell is the union of three one-pixel-thick slabs in 0..16 block units. For NORTH these
     * are x 0..1, x 15..16 and z 15..16, which leaves the north face open. Each of the other
     * shells likewise leaves open the side named by its facing.
     */
    private static final VoxelShape SHAPE_NORTH =
        VoxelShapes.func_216384_a(Block.func_208617_a(0,0,0,1,16,16),
                new VoxelShape[]{
                        Block.func_208617_a(15,0,0,16,16,16),
                        Block.func_208617_a(1,0,15,15,16,16)
                });
    private static final VoxelShape SHAPE_SOUTH =
        VoxelShapes.func_216384_a(Block.func_208617_a(15,0,0,16,16,16),
                new VoxelShape[]{
                        Block.func_208617_a(0,0,0,1,16,16),
                        Block.func_208617_a(1,0,0,15,16,1)
                });
    private static final VoxelShape SHAPE_EAST =
        VoxelShapes.func_216384_a(Block.func_208617_a(0,0,0,16,16,1),
                new VoxelShape[]{
                        Block.func_208617_a(0,0,15,16,16,16),
                        Block.func_208617_a(0,0,1,1,16,15)
                });
    private static final VoxelShape SHAPE_WEST =
        VoxelShapes.func_216384_a(Block.func_208617_a(0,0,15,16,16,16),
                new VoxelShape[]{
                        Block.func_208617_a(0,0,0,16,16,1),
                        Block.func_208617_a(15,0,1,16,16,15)
                });

    public HotelClosetBlock(AbstractBlock.Properties properties) {
        super(properties.func_226896_b_());
        // The default state is NORTH with PART_1, which matches the state placement returns, apart
        // from facing.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(PART, ClosetPart.PART_1));
    }

    /**
     * This override and the next two return fixed values that ignore state, position and world.
     */
    @Override
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the property setters used in the constructor
        // and during placement would be rejected as unknown properties.
        builder.func_206894_a(FACING, PART);
    }

    // Middle parts become an open wall shell while a player hides inside; everything else is a full cube
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        ClosetPart part = state.func_177229_b(PART);
        
        // The top and bottom cells of both columns always stay full cubes, so only PART_2 and
        // PART_5 reach the hiding check.
        if (part == ClosetPart.PART_1 || part == ClosetPart.PART_3 || 
            part == ClosetPart.PART_4 || part == ClosetPart.PART_6) {
            return VoxelShapes.func_197868_b();
        }

        // A reader that is not a World skips the player search, so the middle cell stays a full
        // cube.
        if (worldIn instanceof World && isSomeoneInside((World) worldIn, pos, state)) {
            // Any facing other than SOUTH, EAST or WEST gets the north shell, and NORTH itself
            // does too.
            switch (state.func_177229_b(FACING)) {
                case SOUTH: return SHAPE_SOUTH;
                case EAST:  return SHAPE_EAST;
                case WEST:  return SHAPE_WEST;
                default:    return SHAPE_NORTH;
            }
        }

        return VoxelShapes.func_197868_b(); 
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Collision reuses the outline shape, so the open interior of a middle cell can only be
        // entered while its shell is active.
        return func_220053_a(state, worldIn, pos, context);
    }

    public static boolean isSomeoneInside(World world, BlockPos pos, BlockState state) {
        // The cell's unit box grown by 1.5 on every side spans from 1.5 below to 2.5 above the
        // position on each axis, a 4x4x4 region. This means a hiding player in a neighbouring cell
        // also counts.
        AxisAlignedBB detectionBox = new AxisAlignedBB(pos).func_186662_g(1.5);
        
        List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionBox);
        
        for (PlayerEntity p : players) {
            // Reads a boolean tag from each player's persistent data. A missing tag reads as
            // false, so players who never had it set are ignored.
            if (p.getPersistentData().func_74767_n("IsHidingInCloset")) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();
        // The closet faces opposite to the horizontal direction the context reports, and its
        // second column goes on the side found by turning that facing.
        Direction facing = context.func_195992_f().func_176734_d();
        Direction left = facing.func_176735_f();

        // When any of the six cells is not replaceable, the method returns null, so no state is
        // placed.
        if (checkSpace(world, pos, facing, left, context)) {
            return this.func_176223_P()
                    .func_206870_a(FACING, facing)
                    .func_206870_a(PART, ClosetPart.PART_1);
        }
        return null;
    }

    private boolean checkSpace(World world, BlockPos pos, Direction facing, Direction left, BlockItemUseContext context) {
        for (int h = 0; h < 3; h++) {
            // h runs from 0 to 2 in both the origin column and the left column, and every one of
            // these cells must be replaceable for this placement context.
            if (!world.func_180495_p(pos.func_177981_b(h)).func_196953_a(context)) return false;
            if (!world.func_180495_p(pos.func_177972_a(left).func_177981_b(h)).func_196953_a(context)) return false;
        }
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        Direction facing = state.func_177229_b(FACING);
        Direction left = facing.func_176735_f();

        // Each write keeps the placed facing but sets that cell's own part, using flag 3. The
        // origin already holds PART_1 from the placement state, so it is not written again.
        world.func_180501_a(pos.func_177981_b(1), state.func_206870_a(PART, ClosetPart.PART_2), 3);
        world.func_180501_a(pos.func_177981_b(2), state.func_206870_a(PART, ClosetPart.PART_3), 3);
        world.func_180501_a(pos.func_177972_a(left), state.func_206870_a(PART, ClosetPart.PART_4), 3);
        world.func_180501_a(pos.func_177972_a(left).func_177981_b(1), state.func_206870_a(PART, ClosetPart.PART_5), 3);
        world.func_180501_a(pos.func_177972_a(left).func_177981_b(2), state.func_206870_a(PART, ClosetPart.PART_6), 3);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Clearing runs only when field_72995_K is false, while the super call at the end runs
        // either way.
        if (!world.field_72995_K) {
            ClosetPart currentPart = state.func_177229_b(PART);
            Direction facing = state.func_177229_b(FACING);
            Direction left = facing.func_176735_f();
            
            // For example, mining PART_5 steps once opposite to left and once down to reach
            // PART_1, and all six offsets are then rebuilt from that origin.
            BlockPos originPos = getOrigin(pos, currentPart, left);

            breakBlockIfCloset(world, originPos, pos);
            breakBlockIfCloset(world, originPos.func_177981_b(1), pos);
            breakBlockIfCloset(world, originPos.func_177981_b(2), pos);
            breakBlockIfCloset(world, originPos.func_177972_a(left), pos);
            breakBlockIfCloset(world, originPos.func_177972_a(left).func_177981_b(1), pos);
            breakBlockIfCloset(world, originPos.func_177972_a(left).func_177981_b(2), pos);
        }
        super.func_176208_a(world, pos, state, player);
    }

    // Position of the bottom part placed first (PART_1)
    private BlockPos getOrigin(BlockPos pos, ClosetPart part, Direction left) {
        switch (part) {
            case PART_1: return pos;
            case PART_2: return pos.func_177979_c(1);
            case PART_3: return pos.func_177979_c(2);
            case PART_4: return pos.func_177972_a(left.func_176734_d());
            case PART_5: return pos.func_177972_a(left.func_176734_d()).func_177979_c(1);
            case PART_6: return pos.func_177972_a(left.func_176734_d()).func_177979_c(2);
            default: return pos;
        }
    }

    // The mined part itself is left for the player's harvest to remove
    private void breakBlockIfCloset(World world, BlockPos pos, BlockPos minedPos) {
        // Skipping minedPos leaves that cell to the normal break. The block check leaves any other
        // kind of block at these offsets untouched.
        if (!pos.equals(minedPos) && world.func_180495_p(pos).func_177230_c() == this) {
            // Flags 35: notify neighbours and clients, no drops
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 35);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Using the closet does nothing here and returns PASS, so this block does not consume the
        // interaction.
        return ActionResultType.PASS;
    }

    /**
     * Each constant's string is its serialized property value, from closet_1 through closet_6.
     */
    public enum ClosetPart implements IStringSerializable {
        PART_1("closet_1"), PART_2("closet_2"), PART_3("closet_3"),
        PART_4("closet_4"), PART_5("closet_5"), PART_6("closet_6");

        private final String name;
        ClosetPart(String name) { this.name = name; }
        @Override
        public String func_176610_l() { return name; }
    }
}
