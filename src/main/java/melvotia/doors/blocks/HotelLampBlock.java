/*
 * Defines a three-block-tall lamp whose single PART property marks each cell as BOTTOM, MEDIUM or
 * TOP. Placement returns only the BOTTOM state, and the placed-by hook then writes MEDIUM and TOP
 * into the two cells above. After that the parts keep each other alive: the neighbour-update check
 * turns a cell into air once the neighbour it needs stops being a lamp, so removing any one cell
 * cascades through the whole column. For creative players the harvest hook clears the other two
 * cells directly instead.
 */
package melvotia.doors.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class HotelLampBlock extends Block {
    /**
     * Serialized as "part" with the names bottom, medium and top from LampPart; it lives in the
     * block state, so the column needs no tile entity.
     */
    public static final EnumProperty<LampPart> PART = EnumProperty.func_177709_a("part", LampPart.class);
    
    /**
     * Shapes are in sixteenths of a block: the bottom cell is a 3-wide, half-pixel-high base plate
     * under a 2-wide pole, and the top cell is a half-height pole under a 6x8x6 shade.
     */
    private static final VoxelShape SHAPE_BOTTOM = VoxelShapes.func_197872_a(
        Block.func_208617_a(6.5, 0, 6.5, 9.5, 0.5, 9.5),
        Block.func_208617_a(7, 0.5, 7, 9, 16, 9)
    );
    private static final VoxelShape SHAPE_MEDIUM = Block.func_208617_a(7, 0, 7, 9, 16, 9);
    private static final VoxelShape SHAPE_TOP = VoxelShapes.func_197872_a(
        Block.func_208617_a(7, 0, 7, 9, 8, 9),
        Block.func_208617_a(5, 8, 5, 11, 16, 11)
    );

    public HotelLampBlock(AbstractBlock.Properties properties) {
        super(properties);
        // BOTTOM is the default and is also the only state that placement hands out.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(PART, LampPart.BOTTOM));
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Any part other than TOP or MEDIUM falls through to the bottom shape.
        LampPart part = state.func_177229_b(PART);
        switch (part) {
            case TOP:
                return SHAPE_TOP;
            case MEDIUM:
                return SHAPE_MEDIUM;
            default:
                return SHAPE_BOTTOM;
        }
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();
        
        // The column needs y, y+1 and y+2 inside the world. With a height of 256, y = 254 would
        // put TOP at 256, so any y from height-2 upward is refused, and null cancels the
        // placement.
        if (pos.func_177956_o() >= world.func_217301_I() - 2)
            return null;
            
        // Both cells above must be replaceable for this placement context; otherwise placement is
        // cancelled rather than overwriting them.
        if (world.func_180495_p(pos.func_177984_a()).func_196953_a(context) && 
            world.func_180495_p(pos.func_177981_b(2)).func_196953_a(context)) {
            return this.func_176223_P().func_206870_a(PART, LampPart.BOTTOM);
        }
        
        return null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Runs once BOTTOM is in the world; flag 3 notifies neighbours and syncs clients. Nothing
        // is re-checked here because getStateForPlacement already required both cells to be
        // replaceable.
        world.func_180501_a(pos.func_177984_a(), state.func_206870_a(PART, LampPart.MEDIUM), 3);
        world.func_180501_a(pos.func_177981_b(2), state.func_206870_a(PART, LampPart.TOP), 3);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
        LampPart part = state.func_177229_b(PART);
        
        // BOTTOM only watches the cell above. If that cell stops being this block, the bottom
        // turns to air.
        if (part == LampPart.BOTTOM && facing == Direction.UP && !facingState.func_203425_a(this))
            return Blocks.field_150350_a.func_176223_P();
        
        // MEDIUM re-reads both vertical neighbours from the world on every update, whatever
        // direction triggered it, so losing either BOTTOM or TOP removes it.
        if (part == LampPart.MEDIUM) {
            BlockState below = world.func_180495_p(currentPos.func_177977_b());
            BlockState above = world.func_180495_p(currentPos.func_177984_a());
            
            if (!below.func_203425_a(this) || !above.func_203425_a(this)) {
                return Blocks.field_150350_a.func_176223_P();
            }
        }
        
        // TOP only watches the cell below.
        if (part == LampPart.TOP && facing == Direction.DOWN && !facingState.func_203425_a(this))
            return Blocks.field_150350_a.func_176223_P();
        
        return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // Only BOTTOM defers to the base rule. MEDIUM must stand on a BOTTOM and TOP on a MEDIUM;
        // the block is checked first, so PART is only read from a lamp state.
        LampPart part = state.func_177229_b(PART);
        
        if (part == LampPart.BOTTOM) {
            return super.func_196260_a(state, world, pos);
        } else if (part == LampPart.MEDIUM) {
            BlockState below = world.func_180495_p(pos.func_177977_b());
            return below.func_203425_a(this) && below.func_177229_b(PART) == LampPart.BOTTOM;
        } else {
            BlockState below = world.func_180495_p(pos.func_177977_b());
            return below.func_203425_a(this) && below.func_177229_b(PART) == LampPart.MEDIUM;
        }
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Server side and creative players only: the other two cells are cleared at once with flag
        // 35, which is 3 plus flag 32, so that the removal's neighbour reactions spawn no drops.
        if (!world.field_72995_K && player.func_184812_l_()) {
            LampPart part = state.func_177229_b(PART);
            
            // Each part clears the rest of its own column: TOP clears 1 and 2 below, MEDIUM one
            // below and one above, BOTTOM 1 and 2 above.
            if (part == LampPart.TOP) {
                destroyBlockIfLamp(world, pos.func_177977_b());
                destroyBlockIfLamp(world, pos.func_177979_c(2));
            } else if (part == LampPart.MEDIUM) {
                destroyBlockIfLamp(world, pos.func_177977_b());
                destroyBlockIfLamp(world, pos.func_177984_a());
            } else if (part == LampPart.BOTTOM) {
                destroyBlockIfLamp(world, pos.func_177984_a());
                destroyBlockIfLamp(world, pos.func_177981_b(2));
            }
        }
        
        // The base harvest handling runs for every player, creative or not.
        super.func_176208_a(world, pos, state, player);
    }

    /**
     * Replaces a cell with air only if it still holds this block, so a different block standing
     * where a part is expected is left alone.
     */
    private void destroyBlockIfLamp(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        if (state.func_203425_a(this)) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 35);
        }
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(PART);
    }

    public enum LampPart implements IStringSerializable {
        BOTTOM("bottom"),
        MEDIUM("medium"),
        TOP("top");

        private final String name;

        LampPart(String name) {
            this.name = name;
        }

        public String func_176610_l() {
            return this.name;
        }
    }
}
