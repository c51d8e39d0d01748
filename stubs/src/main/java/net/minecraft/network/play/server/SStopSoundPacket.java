// Stand-in for Minecraft's SStopSoundPacket.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class SStopSoundPacket implements IPacket<Object> {
    public final ResourceLocation name;
    public final SoundCategory category;

    public SStopSoundPacket(ResourceLocation name, SoundCategory category) {
        this.name = name;
        this.category = category;
    }
}
