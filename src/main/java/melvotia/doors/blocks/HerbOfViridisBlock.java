/*
 * Defines a small block that, when used on the server, gives the player an effect lasting
 * Integer.MAX_VALUE ticks and plays a sound at the player, but only if the player does not already
 * have that effect.
 */
package melvotia.doors.blocks;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class HerbOfViridisBlock extends Block {
    /**
     * A column 6 by 14 by 6 pixels, centred on the block: 5 to 11 on x and z, and 0 to 14 high.
     */
    private static final VoxelShape SHAPE = Block.func_208617_a(5.0D, 0.0D, 5.0D, 11.0D, 14.0D, 11.0D);

    public HerbOfViridisBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Nonnull
    @Override
    public VoxelShape func_220053_a(@Nonnull BlockState state, @Nonnull IBlockReader worldIn, @Nonnull BlockPos pos, @Nonnull ISelectionContext context) {
        return SHAPE;
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (!world.field_72995_K) {
            // A player who already has the effect gets no new instance and no sound. The new
            // effect has amplifier 0 (the first level), is not ambient, and shows particles.
            if (!player.func_70644_a(Effects.field_76428_l)) {
                player.func_195064_c(new EffectInstance(Effects.field_76428_l, Integer.MAX_VALUE, 0, false, true));

                // Play the sound at the player's position
                world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_191241_J, SoundCategory.PLAYERS, 1.0F, 1.2F);

                return ActionResultType.SUCCESS;
            }
        }
        // Reached on the client, and on the server when the effect was already present; it gives
        // success on the client and consume on the server.
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }


}
