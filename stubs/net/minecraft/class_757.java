package net.minecraft;

/** Stand-in for Minecraft's game renderer: its camera. */
public interface class_757 {
	class_4184 method_19418();
}
