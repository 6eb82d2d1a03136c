package net.minecraft;

/** Stand-in for Minecraft's camera perspective. */
public interface class_5498 {
	boolean method_31034();
}
