// Stand-in for Minecraft's PrioritizedGoal.
package net.minecraft;

public class class_4135 {
	final int priority;
	final class_1352 goal;
	boolean running;

	class_4135(int priority, class_1352 goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public class_1352 method_19058() { return goal; }
	public boolean method_19056() { return running; }
	public int method_19057() { return priority; }
}
