// Stand-in for Minecraft's EntityNavigation: walks its mob straight to the point given.
package net.minecraft;

public class class_1408 {
	private final class_1308 mob;
	private class_243 target;
	private double speed;

	public class_1408(class_1308 mob) { this.mob = mob; }

	/**
	 * No pathfinding: it always succeeds, while Minecraft returns false when no path is found.
	 */
	public boolean method_6337(double x, double y, double z, double speed) {
		target = new class_243(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean method_6357() { return target == null; }

	void tick() {
		if (target == null) return;
		double dx = target.field_1352 - mob.method_23317(), dy = target.field_1351 - mob.method_23318(), dz = target.field_1350 - mob.method_23321();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz), step = Math.min(1, 0.25 * speed / distance);
		mob.method_5814(mob.method_23317() + dx * step, mob.method_23318() + dy * step, mob.method_23321() + dz * step);
		if (step == 1) target = null;
	}
}
