// Stand-in for Minecraft's SoundType: the sound set of a block.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType();
    public static final SoundType field_185852_e = new SoundType();
    public static final SoundType field_185850_c = new SoundType();
}
