/*
 * Stores one number per placed hotel door, saves it with the block and keeps clients in step.
 * setDoorNumber marks the block for saving and, once the tile is in a world, triggers a block
 * update that sends the packet built by func_189518_D_. Both that packet and the chunk update tag
 * carry the full saved compound, and the client reads it back through func_230337_a_.
 */
package melvotia.doors.tileentity;

import melvotia.doors.init.TileInit;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;

public class HotelDoorTileEntity extends TileEntity {

    /**
     * Starts at 0, and also reads as 0 when saved data has no DoorNumber entry.
     */
    private int doorNumber = 0;

    public HotelDoorTileEntity() {
        super(TileInit.HOTEL_DOOR_TILE.get());
    }

    public int getDoorNumber() {
        return this.doorNumber;
    }

    /**
     * Before the tile is in a world the value is only stored and marked dirty; nothing goes to
     * clients.
     */
    public void setDoorNumber(int number) {
        this.doorNumber = number;
        this.func_70296_d();
        if (this.field_145850_b != null) {
            BlockState state = this.func_195044_w();
            // Old and new state are the same because only tile data changed; flag 3 both updates
            // neighbours and sends the change to clients.
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        this.doorNumber = nbt.func_74762_e("DoorNumber");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("DoorNumber", this.doorNumber);
        return nbt;
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        CompoundNBT nbt = new CompoundNBT();
        this.func_189515_b(nbt);
        // The whole saved compound is sent, so any field later written in func_189515_b reaches
        // clients too.
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, nbt);
    }

    /**
     * Reuses the normal load path with the current block state.
     */
    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        this.func_230337_a_(this.func_195044_w(), pkt.func_148857_g());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        this.func_230337_a_(state, tag);
    }
}
