// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * broadcastToOps is ignored; in Minecraft, true also relays the feedback to other operators.
 */
public class class_2168 {
	private final Consumer<String> output;
	private final int level;

	public class_2168(Consumer<String> output, int level) { this.output = output; this.level = level; }

	public boolean method_9259(int level) { return this.level >= level; }

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get().getString()); }
	public void method_9213(class_2561 message) { output.accept(message.getString()); }
}
