package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Brigadier's command builders: a literal (no type) or an argument, its children and command. */
public class ArgumentBuilder {
	public final String name;
	public final StringArgumentType type;
	public final List<ArgumentBuilder> children = new ArrayList<>();
	public Command command;

	public ArgumentBuilder(String name, StringArgumentType type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder then(ArgumentBuilder child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder executes(Command command) {
		this.command = command;
		return this;
	}
}
