package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for Brigadier's dispatcher: parses a command line and runs its command. */
public class CommandDispatcher {
	private final ArgumentBuilder root = new ArgumentBuilder("", null);

	public void register(ArgumentBuilder command) {
		root.then(command);
	}

	public int execute(String input) {
		Map<String, String> context = new HashMap<>();
		ArgumentBuilder node = root;
		Matcher words = Pattern.compile("\"([^\"]*)\"|\\S+").matcher(input);
		while (node != null && words.find()) {
			String word = words.group(1) != null ? words.group(1) : words.group();
			node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
					.orElse(null);
			if (node != null && node.type != null)
				context.put(node.name, word);
		}
		// Fails with IllegalArgumentException here, where Brigadier throws CommandSyntaxException.
		if (node == null || node.command == null)
			throw new IllegalArgumentException("Unknown or incomplete command: " + input);
		return node.command.run(context);
	}
}
