// Stand-in for Minecraft's Widget.
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
    public int field_230690_l_, field_230691_m_;
    protected int field_230688_j_, field_230689_k_;
    private final ITextComponent message;
    public boolean field_230693_o_ = true, field_230694_p_ = true;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    public ITextComponent func_230458_i_() { return message; }
    public int func_230998_h_() { return field_230688_j_; }
    public int func_238483_d_() { return field_230689_k_; }
}
