package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Minecraft's client: the host sets up its world, player and options; tasks run at once. */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	// the game window: labels drawn and chat, for the host to print
	public final List<String> screen = new CopyOnWriteArrayList<>();
	public class_638 field_1687;
	public class_1657 field_1724;
	public class_315 field_1690;
	public final class_327 field_1772 = new class_327();
	private final class_4597.class_4598 buffers = new class_4597.class_4598();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_4599 method_22940() {
		return () -> buffers;
	}

	public class_9779 method_61966() {
		// The partial tick is always 1 here; the game varies it each frame.
		return () -> 1f;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
