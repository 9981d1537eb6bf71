// Stand-in for Minecraft's ScreenTexts.
package net.minecraft;

public class class_5244 {
	/**
	 * Literal text here; Minecraft uses a translatable key.
	 */
	public static final class_2561 field_24334 = class_2561.method_43470("Done");

	public static class_2561 method_36134(boolean on) { return class_2561.method_43470(on ? "ON" : "OFF"); }
}
