// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	private final class_1408 navigation = new class_1408(this);
	private class_1309 target;

	public class_1308(class_1299 type, class_1937 world) { super(type, world); }

	public class_1408 method_5942() { return navigation; }
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }

	/**
	 * Only goals, then navigation; Minecraft's mob tick does more.
	 */
	public void tick() {
		field_6201.method_6275();
		navigation.tick();
	}
}
