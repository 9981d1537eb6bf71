// Stand-in for Minecraft's GoalSelector.
package net.minecraft;

import java.util.*;

public class class_1355 {
	private final Set<class_4135> goals = new LinkedHashSet<>();

	public void method_6277(int priority, class_1352 goal) { goals.add(new class_4135(priority, goal)); }
	public Set<class_4135> method_35115() { return goals; }

	public void method_6275() {
		for (class_4135 g : goals) {
			if (g.running && !g.goal.method_6266()) {
				g.running = false;
				g.goal.method_6270();
			}
		}
		for (class_4135 g : goals) {
			// Ignores priority; Minecraft lets higher-priority goals take over controls.
			if (!g.running && goals.stream().noneMatch(o -> o.running && !Collections.disjoint(o.goal.method_6271(), g.goal.method_6271())) && g.goal.method_6264()) {
				g.running = true;
				g.goal.method_6269();
			}
		}
		for (class_4135 g : goals) if (g.running) g.goal.method_6268();
	}
}
