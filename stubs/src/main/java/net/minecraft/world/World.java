// Stand-in for Minecraft's World: blocks, tile entities and players, with sounds and drops recorded.
package net.minecraft.world;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, TileEntity> tileEntities;
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Map.Entry<BlockPos, ItemStack>> drops = new ArrayList<>();

    protected World(boolean isRemote, Map<BlockPos, BlockState> blocks, Map<BlockPos, TileEntity> tileEntities) {
        this.field_72995_K = isRemote;
        this.blocks = blocks;
        this.tileEntities = tileEntities;
    }

    // A client's view of a server world: the same blocks and tile entities.
    protected World(World shown) { this(true, shown.blocks, shown.tileEntities); }

    public boolean func_201670_d() { return field_72995_K; }

    public abstract ITickList<Block> func_205220_G_();

    @Override
    public BlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175713_t(BlockPos pos) { tileEntities.remove(pos); }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_203425_a(Blocks.field_150350_a); }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old.equals(state)) return false;
        if (!field_72995_K) old.func_177230_c().func_196243_a(old, this, pos, state, false);
        if (state.func_203425_a(Blocks.field_150350_a)) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.hasTileEntity() && !tileEntities.containsKey(pos)) {
            TileEntity te = state.func_177230_c().createTileEntity(state, this);
            if (te != null) {
                te.func_226984_a_(this, pos);
                tileEntities.put(pos, te);
            }
        }
        if (!field_72995_K) state.func_177230_c().func_220082_b(state, this, pos, old, false);
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos neighbour = pos.func_177972_a(d);
                BlockState ns = func_180495_p(neighbour);
                BlockState updated = ns.func_177230_c().func_196271_a(ns, d.func_176734_d(), state, this, neighbour, pos);
                if (!updated.equals(ns)) func_180501_a(neighbour, updated, flags & ~32);
            }
        }
        return true;
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        return !func_175623_d(pos) && func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public void func_175666_e(BlockPos pos, Block block) { }

    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return entities.stream().filter(e -> clazz.isInstance(e) && e.func_174813_aQ().intersects(box))
                .map(e -> (T) clazz.cast(e)).collect(Collectors.toList());
    }

    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(player, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
    }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound.func_187503_a().toString(), category, x, y, z, volume, pitch));
    }

    public void dropItem(BlockPos pos, ItemStack stack) { drops.add(new AbstractMap.SimpleEntry<>(pos, stack)); }

    public static class PlayedSound {
        public final String name;
        public final SoundCategory category;
        public final double x, y, z;
        public final float volume, pitch;

        PlayedSound(String name, SoundCategory category, double x, double y, double z, float volume, float pitch) {
            this.name = name;
            this.category = category;
            this.x = x;
            this.y = y;
            this.z = z;
            this.volume = volume;
            this.pitch = pitch;
        }

        @Override
        public String toString() { return name + " (" + category + ") at " + x + ", " + y + ", " + z; }
    }
}
