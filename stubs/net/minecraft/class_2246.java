// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10036 = new class_2248(15), field_22089 = new class_2248(10), field_10164 = new class_2248(15);
}
