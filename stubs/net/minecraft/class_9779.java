package net.minecraft;

/** Stand-in for Minecraft's render tick counter: the partial tick. */
public interface class_9779 {
	float method_60636();
}
