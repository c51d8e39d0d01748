/*
 * Registers the mod's custom sound events in the "doors" namespace. Each SoundEvent is built from
 * a ResourceLocation whose path repeats the registry name it is registered under.
 */
package melvotia.doors.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "doors");

    /**
     * The path given to ResourceLocation must equal the register name. Otherwise the event's own
     * location would differ from the id it is stored under.
     */
    public static final RegistryObject<SoundEvent> SKELETON_DOOR_BREAK = SOUNDS.register("skeleton_door_break", () -> new SoundEvent(new ResourceLocation("doors", "skeleton_door_break")));

    public static final RegistryObject<SoundEvent> FLASHLIGHT_CLOSE = SOUNDS.register("flashlight_close", () -> new SoundEvent(new ResourceLocation("doors", "flashlight_close")));
    public static final RegistryObject<SoundEvent> LIGHTER_CLOSE = SOUNDS.register("lighter_close", () -> new SoundEvent(new ResourceLocation("doors", "lighter_close")));
    public static final RegistryObject<SoundEvent> FLASHLIGHT_OPEN = SOUNDS.register("flashlight_open", () -> new SoundEvent(new ResourceLocation("doors", "flashlight_open")));
    public static final RegistryObject<SoundEvent> LIGHTER_OPEN = SOUNDS.register("lighter_open", () -> new SoundEvent(new ResourceLocation("doors", "lighter_open")));

    public static final RegistryObject<SoundEvent> SHEARS_USE = SOUNDS.register("shears_use", () -> new SoundEvent(new ResourceLocation("doors", "shears_use")));

    public static final RegistryObject<SoundEvent> HIDE_HEARTBEAT = SOUNDS.register("hide_heartbeat", () -> new SoundEvent(new ResourceLocation("doors", "hide_heartbeat")));
    public static final RegistryObject<SoundEvent> HIDE_WHISPER = SOUNDS.register("hide_whisper", () -> new SoundEvent(new ResourceLocation("doors", "hide_whisper")));
    public static final RegistryObject<SoundEvent> HIDE_STATIC = SOUNDS.register("hide_static", () -> new SoundEvent(new ResourceLocation("doors", "hide_static")));
    /**
     * The field is named FORCELEAVE, but both the registry name and the location path are
     * "hide_leave". Code elsewhere reaches it through this field, while the game knows it as
     * doors:hide_leave.
     */
    public static final RegistryObject<SoundEvent> HIDE_FORCELEAVE = SOUNDS.register("hide_leave", () -> new SoundEvent(new ResourceLocation("doors", "hide_leave")));

}
