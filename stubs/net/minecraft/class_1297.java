// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private final class_1299 type;
	private final class_1937 world;
	private double x, y, z;

	public class_1297(class_1299 type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1299 method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public boolean method_5805() { return true; }
	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_5751() { return 1.74f; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
	/**
	 * A zero-size box at the position, unlike Minecraft's box sized by the entity's dimensions.
	 */
	public class_238 method_5829() { return new class_238(x, y, z, x, y, z); }
}
