// Stand-in for Minecraft's CompoundNBT: named values; a missing key reads as 0, false or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number number(String key) {
        Object v = values.get(key);
        return v instanceof Number ? (Number) v : 0;
    }

    public boolean func_74764_b(String key) { return values.containsKey(key); }
    public void func_82580_o(String key) { values.remove(key); }

    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }
    public void func_74757_a(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public void func_74774_a(String key, byte v) { values.put(key, v); }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public void func_74768_a(String key, int v) { values.put(key, v); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public void func_74776_a(String key, float v) { values.put(key, v); }

    public String func_74779_i(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : "";
    }

    public void func_74778_a(String key, String v) { values.put(key, v); }

    public INBT func_218657_a(String key, INBT tag) { values.put(key, tag); return tag; }

    public CompoundNBT func_74775_l(String key) {
        Object v = values.get(key);
        return v instanceof CompoundNBT ? (CompoundNBT) v : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        Object v = values.get(key);
        return v instanceof ListNBT ? (ListNBT) v : new ListNBT();
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        values.forEach((k, v) -> copy.values.put(k, v instanceof INBT ? ((INBT) v).func_74737_b() : v));
        return copy;
    }

    @Override
    public String toString() { return values.toString(); }
}
