package com.mojang.brigadier.arguments;

import java.util.Map;

/** Stand-in for Brigadier's string argument: one word, or a "quoted phrase" (the dispatcher splits them). */
public class StringArgumentType {
	public static StringArgumentType string() {
		return new StringArgumentType();
	}

	public static String getString(Map<String, String> context, String name) {
		return context.get(name);
	}
}
