package melvotia.doors;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.RegistryObject;

// Loads the mod once through the stand-in loader, as the game does; each test gets a fresh world.
public abstract class GameTest {
    static {
        ModLoader.load(Dist.CLIENT);
    }

    protected final ServerWorld world = new ServerWorld();

    // A player standing at x, y, z, looking the given way (yaw: south 0, west 90, north 180, east 270).
    protected ServerPlayerEntity player(double x, double y, double z, float yaw, GameType type) {
        ServerPlayerEntity p = new ServerPlayerEntity(world);
        p.func_70107_b(x, y, z);
        p.field_70177_z = yaw;
        p.func_71033_a(type);
        return p;
    }

    protected static ItemStack stack(RegistryObject<? extends Item> item) {
        return new ItemStack(item.get());
    }

    protected ItemStack hold(ServerPlayerEntity p, RegistryObject<? extends Item> item) {
        ItemStack s = stack(item);
        p.func_184611_a(Hand.MAIN_HAND, s);
        return s;
    }

    protected ActionResultType click(ServerPlayerEntity p, BlockPos pos) {
        return p.field_71134_c.processRightClickBlock(Hand.MAIN_HAND, pos, Direction.UP);
    }

    // Places the item's block at pos as the player does: a right click there with it in hand.
    protected ActionResultType place(ServerPlayerEntity p, RegistryObject<? extends Item> item, BlockPos pos) {
        hold(p, item);
        return click(p, pos);
    }

    protected void tick(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    protected BlockState state(BlockPos pos) {
        return world.func_180495_p(pos);
    }

    protected List<String> sounds(World w) {
        return w.sounds.stream().map(s -> s.name).collect(Collectors.toList());
    }
}
