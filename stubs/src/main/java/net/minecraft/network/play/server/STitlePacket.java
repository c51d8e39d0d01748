// Stand-in for Minecraft's STitlePacket: a title, subtitle, action bar text or timings.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ITextComponent;

public class STitlePacket implements IPacket<Object> {
    public final Type type;
    public final ITextComponent message;
    public final int fadeIn, stay, fadeOut;

    public STitlePacket(Type type, ITextComponent message) {
        this.type = type;
        this.message = message;
        this.fadeIn = this.stay = this.fadeOut = -1;
    }

    public STitlePacket(int fadeIn, int stay, int fadeOut) {
        this.type = Type.TIMES;
        this.message = null;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    public enum Type { TITLE, SUBTITLE, ACTIONBAR, TIMES, CLEAR, RESET }
}
