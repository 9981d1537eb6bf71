// Stand-in for Minecraft's NoPenaltyTargeting: a point h blocks from the mob, away from pos.
package net.minecraft;

public class class_5532 {
	public static class_243 method_31511(class_1314 mob, int h, int v, class_243 pos) {
		double dx = mob.method_23317() - pos.field_1352, dz = mob.method_23321() - pos.field_1350, length = Math.sqrt(dx * dx + dz * dz);
		if (length == 0) return null;
		return new class_243(mob.method_23317() + dx / length * h, mob.method_23318(), mob.method_23321() + dz / length * h);
	}
}
