// Stand-in for Minecraft's dedicated server console, with one world.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class ServerConsole {
	private static final Map<String, class_2248> BLOCKS = Map.of("torch", new class_2248(14), "fire", class_2246.field_10036,
			"soul_fire", class_2246.field_22089, "lava", class_2246.field_10164, "air", new class_2248(0));
	public final class_3218 world = new class_3218();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final Consumer<String> output;
	public int level = 4;

	public ServerConsole(Consumer<String> output) {
		this.output = output;
		// Handlers get null registry access and environment, where Fabric API passes real values.
		CommandRegistrationCallback.EVENT.handlers.forEach(h -> h.register(dispatcher, null, null));
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		switch (w[0]) {
			case "place" -> world.method_8501(new class_2338(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])), BLOCKS.get(w[1]).method_9564());
			case "time" -> world.darkness = w[1].equals("night") ? 11 : 0;
			case "summon" -> {
				class_1314 mob = new class_1314(class_7923.field_41177.get(w[1]), world);
				mob.baby = w.length > 5 && w[5].equals("baby");
				spawn(mob, w);
			}
			case "player" -> spawn(new class_1657(world, new class_1799(class_7923.field_41178.get(w[1]))), w);
			case "item" -> spawn(new class_1542(world, new class_1799(class_7923.field_41178.get(w[1]))), w);
			case "tick" -> tick(Integer.parseInt(w[1]));
			default -> dispatcher.execute(line.trim(), new class_2168(output, level));
		}
	}

	private void spawn(class_1297 entity, String[] w) {
		entity.method_5814(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
		world.method_8649(entity);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) world.method_18765(() -> true);
		for (class_1297 entity : world.entities) {
			if (entity instanceof class_1308 mob) {
				output.accept(String.format("%s at %.1f %.1f %.1f, goals %s, effects %s", class_7923.field_41177.method_10221(mob.method_5864()), mob.method_23317(), mob.method_23318(), mob.method_23321(),
						mob.field_6201.method_35115().stream().map(g -> g.method_19057() + " " + g.method_19058().getClass().getSimpleName() + (g.method_19056() ? " running" : "")).toList(),
						mob.effects.values().stream().map(e -> e.effect().name() + " " + e.duration()).toList()));
			}
		}
		output.accept("particles " + world.particles);
		world.particles.clear();
	}
}
