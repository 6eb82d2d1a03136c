package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's render buffers: what is drawn is queued, and method_22993 puts it on the screen. */
public interface class_4597 {
	class class_4598 implements class_4597 {
		public final List<String> queued = new ArrayList<>();

		public void method_22993() {
			class_310.method_1551().screen.addAll(queued);
			queued.clear();
		}
	}
}
