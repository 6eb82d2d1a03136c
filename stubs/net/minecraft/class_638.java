package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's client world: its players. */
public interface class_638 {
	List<class_1657> method_18456();
}
