// Stand-in for Minecraft's Entity: position, look, motion and Forge's persistent data; sized as a player.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    private double posX, posY, posZ;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70133_I;
    public float field_70143_R;
    private Vector3d motion = new Vector3d(0, 0, 0);
    private boolean sneaking;
    private final CompoundNBT persistentData = new CompoundNBT();

    protected Entity(World world) {
        this.field_70170_p = world;
        world.entities.add(this);
    }

    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }

    public BlockPos func_233580_cy_() { return new BlockPos(posX, posY, posZ); }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_213293_j(double x, double y, double z) { func_213317_d(new Vector3d(x, y, z)); }

    public double func_70092_e(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public AxisAlignedBB func_174813_aQ() { return new AxisAlignedBB(posX - 0.3, posY, posZ - 0.3, posX + 0.3, posY + 1.8, posZ + 0.3); }

    public Vector3d func_174824_e(float partialTicks) { return new Vector3d(posX, posY + 1.62, posZ); }

    public Vector3d func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean func_226563_dT_() { return sneaking; }
    public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public CompoundNBT getPersistentData() { return persistentData; }

    public void tick() { }
}
