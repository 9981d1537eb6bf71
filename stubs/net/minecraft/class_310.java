// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_437 field_1755;
	public final Queue<Runnable> tasks = new ArrayDeque<>();

	public static class_310 method_1551() { return INSTANCE; }

	public void execute(Runnable task) { tasks.add(task); }

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		// Fixed 427x240 size; Minecraft uses the window's scaled size.
		if (screen != null) screen.init(this, 427, 240);
	}
}
