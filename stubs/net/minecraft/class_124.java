package net.minecraft;

/** Stand-in for Minecraft's text formatting: the colours the mod uses. */
public enum class_124 {
	field_1068("white"), field_1075("aqua"), field_1078("blue"), field_1065("gold"), field_1080("gray"),
	field_1054("yellow"), field_1061("red");

	private final String colour;

	class_124(String colour) {
		this.colour = colour;
	}

	/**
	 * Gives the colour name, where Minecraft gives a section-sign code.
	 */
	@Override
	public String toString() {
		return colour;
	}
}
