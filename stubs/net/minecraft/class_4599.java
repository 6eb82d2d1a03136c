package net.minecraft;

/** Stand-in for Minecraft's buffer storage. */
public interface class_4599 {
	class_4597.class_4598 method_23000();
}
