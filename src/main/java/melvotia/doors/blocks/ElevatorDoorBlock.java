/*
 * Defines a door that players cannot open by hand; instead it opens by itself while a player
 * stands in a zone on the side opposite its facing. Placing the lower half on the server starts a
 * tick that re-schedules itself every two ticks. Each tick looks for players and calls the vanilla
 * door opening only when the wanted state differs from the current one. The closed door has a thin
 * slab shape in the middle of the block, and the open door has none.
 */
package melvotia.doors.blocks;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ElevatorDoorBlock extends DoorBlock {
    // Définition des VoxelShapes de la porte fermée selon l'axe
    protected static final VoxelShape NORTH_SOUTH_AABB = Block.func_208617_a(0.0D, 0.0D, 6.85D, 16.0D, 16.0D, 9.15D);
    protected static final VoxelShape EAST_WEST_AABB = Block.func_208617_a(6.85D, 0.0D, 0.0D, 9.15D, 16.0D, 16.0D);

    public ElevatorDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state is the lower half, facing north, closed, with a left hinge and
        // unpowered.
        this.func_180632_j(this.field_176227_L.func_177621_b()
            .func_206870_a(field_176520_a, Direction.NORTH)
            .func_206870_a(field_176519_b, false)
            .func_206870_a(field_176521_M, DoorHingeSide.LEFT)
            .func_206870_a(field_176522_N, false)
            .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER));
    }

    // Gestion des hitboxes
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        if (state.func_177229_b(field_176519_b)) {
            return VoxelShapes.func_197880_a(); // Aucune forme si la porte est ouverte
        } else {
            Direction facing = state.func_177229_b(field_176520_a);
            if (facing == Direction.NORTH || facing == Direction.SOUTH) {
                return NORTH_SOUTH_AABB; 
            }
            return EAST_WEST_AABB; 
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Always returns PASS, so right-clicking never toggles the door and only the tick loop
        // opens it.
        return ActionResultType.PASS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        
        // Only the lower half on the server schedules a tick, so each door runs one loop rather
        // than two.
        if (!world.field_72995_K && state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            world.func_205220_G_().func_205360_a(pos, this, 2); // 2 ticks = 0.1 sec
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // Upper-half ticks do nothing and are not re-scheduled.
        if (state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER) {
            // Détection des joueurs qui arrivent par l'arrière
            Direction facing = state.func_177229_b(field_176520_a);
            boolean isOpen = state.func_177229_b(field_176519_b);
            
            // Créer une zone de détection derrière la porte
            AxisAlignedBB detectionZone = createBehindZone(pos, facing);
            
            // Trouver les joueurs dans cette zone
            List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionZone);
            
            boolean shouldBeOpen = !players.isEmpty();
            
            // Ouvrir/fermer la porte selon la présence de joueurs
            if (shouldBeOpen != isOpen) {
                this.func_242663_a(world, state, pos, shouldBeOpen);
            }
            
            // Re-scheduling here keeps the loop alive; without it the door would stay frozen in
            // its last state.
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * The box is two blocks tall and two blocks wide, centred on the door column, and 1.5 blocks
     * deep starting at the block face opposite the facing. For example, pos (10,64,20) facing
     * NORTH gives x 9.5..11.5, y 64..66, z 21..22.5.
     */
    private AxisAlignedBB createBehindZone(BlockPos pos, Direction facing) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        
        // Créer une zone derrière la porte basée sur l'orientation
        switch (facing) {
            case NORTH:
                return new AxisAlignedBB(x - 0.5, y, z + 1, x + 1.5, y + 2, z + 2.5);
            case SOUTH:
                return new AxisAlignedBB(x - 0.5, y, z - 1.5, x + 1.5, y + 2, z);
            case EAST:
                return new AxisAlignedBB(x - 1.5, y, z - 0.5, x, y + 2, z + 1.5);
            case WEST:
                return new AxisAlignedBB(x + 1, y, z - 0.5, x + 2.5, y + 2, z + 1.5);
            default:
                return new AxisAlignedBB(pos);
        }
    }

    @Override
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Aucun assombrissement par occlusion ambiante
        return 1.0F;
    }

    /**
     * Returning true lets skylight pass down through the door's block space.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) { 
        // Laisse passer la lumière du ciel
        return true; 
    }
}
