// Stand-in for Minecraft's INBT: a tag that can be copied.
package net.minecraft.nbt;

public interface INBT {
    INBT func_74737_b();
}
