package net.minecraft;

/** Stand-in for Minecraft's game options: the camera perspective. */
public interface class_315 {
	class_5498 method_31044();
}
