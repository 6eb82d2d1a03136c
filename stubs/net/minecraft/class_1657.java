package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's player: a name, standing still where the host puts it. */
public class class_1657 {
	public final double field_6014, field_6036, field_5969;
	private final String name;

	public class_1657(String name, double x, double y, double z) {
		this.name = name;
		field_6014 = x;
		field_6036 = y;
		field_5969 = z;
	}

	/**
	 * Hashes the name alone, where Minecraft takes the UUID from the player's profile.
	 */
	public UUID method_5667() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String method_5820() {
		return name;
	}

	public double method_23317() {
		return field_6014;
	}

	public double method_23318() {
		return field_6036;
	}

	public double method_23321() {
		return field_5969;
	}

	public float method_17682() {
		return 1.8f;
	}

	/**
	 * Ignores overlay, which in Minecraft shows the message above the hotbar, not in chat.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		class_310.method_1551().screen.add("chat: " + message);
	}
}
