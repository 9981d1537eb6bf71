// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
	final int luminance;
	/**
	 * One state per block here; Minecraft blocks can have many.
	 */
	private final class_2680 state = new class_2680(this);

	public class_2248(int luminance) { this.luminance = luminance; }

	public class_2680 method_9564() { return state; }
}
