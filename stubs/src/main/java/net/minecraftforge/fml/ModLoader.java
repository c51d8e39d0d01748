// Stand-in for Forge's mod loading: finds the mod beside its META-INF/mods.toml, builds it and fires its events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    private static boolean loaded;

    // Loads every mod once: builds its @Mod class, registers its subscribers, fires the registry and setup events.
    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        try {
            FMLEnvironment.dist = dist;
            List<String> modIds = new ArrayList<>();
            List<Class<?>> classes = scan(modIds);
            IEventBus modBus = IEventBus.create();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null) continue;
                if (!modIds.contains(mod.value())) throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not named in mods.toml " + modIds);
                c.getConstructor().newInstance();
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
            modBus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
            if (dist == Dist.CLIENT) {
                FMLClientSetupEvent setup = new FMLClientSetupEvent();
                modBus.post(setup);
                setup.work.forEach(Runnable::run);
            }
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    // The classes of each mod file: the class path root (folder or jar) that holds a META-INF/mods.toml.
    private static List<Class<?>> scan(List<String> modIds) throws IOException, java.net.URISyntaxException, ClassNotFoundException {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<String> names;
            try (Scanner in = new Scanner(toml.openStream(), StandardCharsets.UTF_8.name())) {
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(in.useDelimiter("\\A").next());
                while (m.find()) modIds.add(m.group(1));
            }
            if ("jar".equals(toml.getProtocol())) {
                names = ((JarURLConnection) toml.openConnection()).getJarFile().stream().map(e -> e.getName()).collect(Collectors.toList());
            } else {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    names = files.map(p -> root.relativize(p).toString().replace('\\', '/')).collect(Collectors.toList());
                }
            }
            for (String name : names) {
                if (!name.endsWith(".class") || name.startsWith("net/minecraft") || name.startsWith("com/mojang")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }
        return classes;
    }
}
