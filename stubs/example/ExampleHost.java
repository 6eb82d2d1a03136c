package example;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import org.joml.Quaternionf;

/**
 * The example host: does the game's part. Creates the entrypoints that fabric.mod.json names, puts the players named
 * on the command line in the world (the first is you, in first person), then for each line typed runs it as a command
 * if it starts with '/', renders one frame and prints what the screen shows.
 */
public class ExampleHost {
	private static final CommandDispatcher DISPATCHER = new CommandDispatcher();

	public static void main(String[] args) throws Exception {
		if (System.getProperty("fabric-api.datagen") != null) {
			System.out.println("packs created: " + datagen().packs);
			return;
		}
		start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			Thread.sleep(1000); // the game goes on while you type
			line(line).forEach(System.out::println);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> entrypoints(String key) throws Exception {
		List<T> created = new ArrayList<>();
		// Reads only plain string entries, while Fabric Loader also accepts entrypoint objects
		// with an adapter and a value.
		for (var name : JsonParser.parseReader(new InputStreamReader(ExampleHost.class
				.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key))
			created.add((T) Class.forName(name.getAsString()).getConstructor().newInstance());
		return created;
	}

	public static FabricDataGenerator datagen() throws Exception {
		FabricDataGenerator generator = new FabricDataGenerator();
		for (DataGeneratorEntrypoint entrypoint : ExampleHost.<DataGeneratorEntrypoint>entrypoints("fabric-datagen"))
			entrypoint.onInitializeDataGenerator(generator);
		return generator;
	}

	public static void start(String... names) throws Exception {
		class_310 client = class_310.method_1551();
		List<class_1657> players = new ArrayList<>();
		for (String name : names)
			players.add(new class_1657(name, 3 * players.size(), 64, 0));
		client.field_1687 = () -> players;
		client.field_1724 = players.get(0);
		client.field_1690 = () -> () -> true;
		for (ModInitializer entrypoint : ExampleHost.<ModInitializer>entrypoints("main"))
			entrypoint.onInitialize();
		for (ClientModInitializer entrypoint : ExampleHost.<ClientModInitializer>entrypoints("client"))
			entrypoint.onInitializeClient();
		for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners)
			callback.register(DISPATCHER, null);
	}

	public static List<String> line(String line) {
		class_310 client = class_310.method_1551();
		if (line.startsWith("/")) {
			try {
				DISPATCHER.execute(line.substring(1));
			} catch (IllegalArgumentException e) {
				client.screen.add("error: " + e.getMessage());
			}
		}
		class_4184 camera = new class_4184(new class_243(0, 64 + 1.62, 0), new Quaternionf()); // at your eyes
		WorldRenderEvents.Context context = new WorldRenderEvents.Context(() -> camera, client.method_22940().method_23000(),
				new class_4587());
		WorldRenderEvents.AFTER_ENTITIES.listeners.forEach(listener -> listener.afterEntities(context));
		List<String> shown = new ArrayList<>(client.screen);
		client.screen.removeAll(shown);
		return shown;
	}
}
