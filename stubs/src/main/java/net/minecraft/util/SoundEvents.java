// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_191241_J = sound("item.bottle.empty");
    public static final SoundEvent field_187739_dZ = sound("entity.player.burp");
    public static final SoundEvent field_187763_eJ = sound("entity.sheep.shear");
    public static final SoundEvent field_219602_O = sound("block.barrel.open");
    public static final SoundEvent field_219601_N = sound("block.barrel.close");
    // names.md leaves this one's name open: the sound the bandage plays
    public static final SoundEvent field_219617_ah = sound("item.armor.equip_leather");

    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
