package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's font: 6 pixels a character; drawing queues the text and where it stands. */
public class class_327 {
	public int method_27525(class_2561 text) {
		return 6 * text.toString().replaceAll("<\\w+>", "").length();
	}

	/**
	 * Ignores the colour, shadow, background and light arguments.
	 */
	public void method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
			class_4597.class_4598 buffers, class_6415 layer, int background, int light) {
		Vector3f at = matrix.getTranslation(new Vector3f());
		buffers.queued.add(String.format("label %s at (%.2f, %.2f, %.2f)", text, at.x, at.y, at.z));
	}

	public enum class_6415 {
		field_33994
	}
}
