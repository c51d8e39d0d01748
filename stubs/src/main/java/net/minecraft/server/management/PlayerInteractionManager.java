// Stand-in for Minecraft's PlayerInteractionManager: how a player's clicks and breaks reach blocks and items.
package net.minecraft.server.management;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    private final ServerPlayerEntity player;
    private GameType gameType = GameType.SURVIVAL;

    public PlayerInteractionManager(ServerPlayerEntity player) { this.player = player; }

    public GameType func_73081_b() { return gameType; }

    public void func_73076_a(GameType gameType) { this.gameType = gameType; }

    // Right click in the air: the held item's onItemRightClick, whose stack goes back to the hand.
    public ActionResultType processRightClick(Hand hand) {
        ActionResult<ItemStack> result = player.func_184586_b(hand).func_77957_a(player.field_70170_p, player, hand);
        player.func_184611_a(hand, result.func_188398_b());
        return result.func_188397_a();
    }

    // Right click on a block face: the block's onBlockActivated, then, unless it acted, the held item's onItemUse.
    public ActionResultType processRightClickBlock(Hand hand, BlockPos pos, Direction face) {
        World world = player.field_70170_p;
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5), face, pos, false);
        BlockState state = world.func_180495_p(pos);
        ActionResultType result = state.func_177230_c().func_225533_a_(state, world, pos, player, hand, hit);
        if (result.func_226246_a_()) return result;
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return result;
        return stack.func_196084_a(new ItemUseContext(player, hand, hit));
    }

    // A player breaks a block: onBlockHarvested, the block set to air, then the held stack's onBlockDestroyed.
    public boolean tryHarvestBlock(BlockPos pos) {
        World world = player.field_70170_p;
        BlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_176208_a(world, pos, state, player);
        boolean removed = world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b()) held.func_179548_a(world, state, pos, player);
        return removed;
    }
}
