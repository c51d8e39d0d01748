// Stand-in for Minecraft's Util: opening an address prints and records it (no browser here).
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public class Util {
    private static final OS OS_TYPE = new OS();

    public static OS func_110647_a() { return OS_TYPE; }

    public static class OS {
        public final List<String> opened = new ArrayList<>();

        public void func_195640_a(String address) {
            opened.add(address);
            System.out.println("[open] " + address);
        }
    }
}
