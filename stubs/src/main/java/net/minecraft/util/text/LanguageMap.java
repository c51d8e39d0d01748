// Stand-in for Minecraft's LanguageMap: en_us.json of every namespace on the class path.
package net.minecraft.util.text;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap {
    private static Map<String, String> entries;

    public static synchronized String translate(String key) {
        if (entries == null) {
            entries = new HashMap<>();
            for (String namespace : new String[] { "minecraft", "doors" }) {
                try {
                    Enumeration<URL> urls = LanguageMap.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (InputStreamReader in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            Map<?, ?> map = new Gson().fromJson(in, Map.class);
                            map.forEach((k, v) -> entries.put((String) k, (String) v));
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return entries.getOrDefault(key, key);
    }
}
