// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;

	public class_1542(class_1937 world, class_1799 stack) {
		super(class_7923.field_41177.get("minecraft:item"), world);
		this.stack = stack;
	}

	public class_1799 method_6983() { return stack; }
}
