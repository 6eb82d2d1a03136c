package net.minecraft;

/** Stand-in for Minecraft's text: its parts, each shown as "<colour>text". */
public class class_2561 {
	private String shown;

	public static class_2561 method_43470(String text) {
		class_2561 literal = new class_2561();
		literal.shown = text;
		return literal;
	}

	public class_2561 method_27692(class_124 format) {
		shown = "<" + format + ">" + shown;
		return this;
	}

	public class_2561 method_10852(class_2561 sibling) {
		shown += sibling;
		return this;
	}

	@Override
	public String toString() {
		return shown;
	}
}
