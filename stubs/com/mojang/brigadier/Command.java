package com.mojang.brigadier;

import java.util.Map;

/** Stand-in for Brigadier's command: run with the parsed arguments by name as its context. */
public interface Command {
	/**
	 * Takes a plain map, not Brigadier's CommandContext.
	 */
	int run(Map<String, String> context);
}
