package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

/** Stand-in for Fabric API's client command builders. */
public final class ClientCommandManager {
	public static ArgumentBuilder literal(String name) {
		return new ArgumentBuilder(name, null);
	}

	public static ArgumentBuilder argument(String name, StringArgumentType type) {
		return new ArgumentBuilder(name, type);
	}
}
