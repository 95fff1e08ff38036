// Stand-in for Forge's mod loader: finds the mod by its mods.toml, constructs it and posts the loading events; main prints what it registered.
package net.minecraftforge.fml;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static String modId;
	public static Object modInstance;

	public static synchronized void load() throws Exception {
		// Loading happens once, and later calls return at once.
		if (modInstance != null)
			return;
		ClassLoader cl = ModLoader.class.getClassLoader();
		URL toml = cl.getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("no META-INF/mods.toml on the classpath");
		Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
		if (!m.find())
			throw new IllegalStateException("mods.toml names no modId");
		modId = m.group(1);
		List<Class<?>> classes = new ArrayList<>();
		for (String name : classNames(toml))
			classes.add(Class.forName(name, false, cl));
		IEventBus modBus = new IEventBus();
		FMLJavaModLoadingContext.begin(modBus);
		for (Class<?> c : classes)
			if (c.getAnnotation(Mod.class) != null && c.getAnnotation(Mod.class).value().equals(modId))
				modInstance = c.getDeclaredConstructor().newInstance();
		if (modInstance == null)
			throw new IllegalStateException("no @Mod(\"" + modId + "\") class");
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Registers only subscribers whose sides include Dist.CLIENT, so the stub always acts
			// as the client, where Forge goes by the side actually running.
			if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT))
				(s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (IForgeRegistry<?> r : ForgeRegistries.ALL)
			modBus.post(new RegisterEvent(r));
		for (ParallelDispatchEvent e : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
			modBus.post(e);
			// The work enqueued during each setup event runs right after that event on this
			// thread, before the next event is posted.
			e.work.forEach(Runnable::run);
		}
		Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
		// The trades event is posted for this one profession alone, with five empty levels, while
		// Forge posts it for each profession with its vanilla trades.
		for (int level = 1; level <= 5; level++)
			trades.put(level, new ArrayList<>());
		MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, VillagerProfession.f_35588_));
		VillagerTrades.TRADES.put(VillagerProfession.f_35588_, trades);
	}

	private static List<String> classNames(URL toml) throws Exception {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(n));
			}
		} else {
			Path root = new File(toml.toURI()).toPath().getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
			}
		}
		names.replaceAll(n -> n.substring(0, n.length() - 6).replace('/', '.'));
		return names;
	}

	public static void main(String[] args) throws Exception {
		load();
		System.out.println("mod " + modId + ": " + modInstance.getClass().getName());
		for (IForgeRegistry<?> r : ForgeRegistries.ALL)
			r.entries.forEach((id, v) -> System.out.println(r.name + " " + id + (v instanceof BlockItem b ? " (block item of " + ForgeRegistries.BLOCKS.getKey(b.block) + ")" : "")));
		ItemProperties.PROPERTIES.forEach((item, props) -> props.keySet().forEach(p -> System.out.println("item property " + p + " on " + ForgeRegistries.ITEMS.getKey(item))));
		MenuScreens.SCREENS.keySet().forEach(type -> System.out.println("screen for menu " + ForgeRegistries.MENU_TYPES.getKey(type)));
	}
}
