/*
 * Defines a light block whose shape and brightness depend on whether the same block sits directly
 * beneath it. Placement, and every neighbour update from below, recompute the CONTINUATION flag. A
 * continuation is a thin 2-by-2-pixel column at light level 5; otherwise the block is a full cube
 * at light level 15.
 */
package melvotia.doors.blocks;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

public class HotelCeilingLampBlock extends Block {

    public static final BooleanProperty CONTINUATION = BooleanProperty.func_177716_a("continuation");

    protected static final VoxelShape SHAPE_NORMAL = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    protected static final VoxelShape SHAPE_CONTINUATION = Block.func_208617_a(7.0D, 0.0D, 7.0D, 9.0D, 16.0D, 9.0D);

    public HotelCeilingLampBlock() {
        // Strength 0.3 and marked not solid; the light level is read from each state, 5 for a
        // continuation and 15 otherwise.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200943_b(0.3f)
                        .func_226896_b_()
                .func_235838_a_(state -> state.func_177229_b(CONTINUATION) ? 5 : 15));
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(CONTINUATION, false));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return state.func_177229_b(CONTINUATION) ? SHAPE_CONTINUATION : SHAPE_NORMAL;
    }


    public BlockState func_196258_a(BlockItemUseContext context) {
        IBlockReader world = context.func_195991_k();
        // On placement, the flag is true only when the block below the target position is this
        // same lamp, so a lamp stacked on another lamp becomes a continuation.
        BlockPos posEnDessous = context.func_195995_a().func_177977_b();
        boolean aUnMemeBlockEnDessous = world.func_180495_p(posEnDessous).func_177230_c() == this;
        return this.func_176223_P().func_206870_a(CONTINUATION, aUnMemeBlockEnDessous);
    }


    @ParametersAreNonnullByDefault
    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        // Only changes from the block below matter; if the lamp under a continuation is removed,
        // this one returns to a full cube at light level 15.
        if (facing == Direction.DOWN) {
            boolean aUnMemeBlockEnDessous = facingState.func_177230_c() == this;
            return stateIn.func_206870_a(CONTINUATION, aUnMemeBlockEnDessous);
        }
        return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    @ParametersAreNonnullByDefault
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(CONTINUATION);
    }

}
