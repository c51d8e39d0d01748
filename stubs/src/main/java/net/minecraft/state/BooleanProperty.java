// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.state;

import java.util.Arrays;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name, Boolean.class, Arrays.asList(true, false)); }

    public static BooleanProperty func_177716_a(String name) { return new BooleanProperty(name); }

    @Override
    public String func_177702_a(Boolean value) { return value.toString(); }
}
