/*
 * Builds a client screen with one on/off button for each of five ModConfig switches, stacked in
 * rows, and a closing button at the bottom. Each toggle takes its label from ModConfig.get() when
 * the screen is built. A press flips the switch on that config object and relabels only its own
 * button, so changes live in memory until the screen closes. Closing saves once and returns to the
 * screen passed to the constructor.
 */
package com.example.client;

import com.example.config.ModConfig;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

@Environment(EnvType.CLIENT)
public class ModConfigScreen extends class_437 {
	/**
	 * The screen to show again on close; the test checks this exact object comes back.
	 */
	private final class_437 parent;

	public ModConfigScreen(class_437 parent) {
		super(class_2561.method_43470("Photophobic Mobs"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		addToggle(0, "spiderNightOnly", c -> c.spiderNightOnly, (c, on) -> c.spiderNightOnly = on);
		addToggle(1, "enablePanicParticles", c -> c.enablePanicParticles, (c, on) -> c.enablePanicParticles = on);
		addToggle(2, "enablePanicSpeedBoost", c -> c.enablePanicSpeedBoost, (c, on) -> c.enablePanicSpeedBoost = on);
		addToggle(3, "enableTorchRepel", c -> c.enableTorchRepel, (c, on) -> c.enableTorchRepel = on);
		addToggle(4, "fleeFromFireAndLava", c -> c.fleeFromFireAndLava, (c, on) -> c.fleeFromFireAndLava = on);
		// Sits 28 px above the bottom edge, below the toggle rows, and its press runs the same
		// close path as Escape.
		this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
				.method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20).method_46431());
	}

	/**
	 * Row 0 sits at y 30 and row 4 at y 126; buttons are 20 high on a 24 px pitch, so each gap is
	 * 4 px. Every button is 200 wide and centred by starting 100 px left of the middle.
	 */
	private void addToggle(int row, String name, Predicate<ModConfig> value, BiConsumer<ModConfig, Boolean> setter) {
		this.method_37063(class_4185.method_46430(message(name, value.test(ModConfig.get())), button -> {
			// The config is looked up again on each press rather than kept from build time, so the
			// button edits whatever object ModConfig.get() returns at that moment.
			ModConfig config = ModConfig.get();
			// The new value is the negation of the current one read through the same predicate, so
			// the getter and setter must name the same field.
			setter.accept(config, !value.test(config));
			// The label is rebuilt from the config after the write, so it always shows the stored
			// value, for example "spiderNightOnly: OFF" after one press.
			button.method_25355(message(name, value.test(config)));
		}).method_46434(this.field_22789 / 2 - 100, 30 + row * 24, 200, 20).method_46431());
	}

	/**
	 * Joins the switch name and the platform's on/off word with ": ", giving the lines the test
	 * expects, such as "enableTorchRepel: ON".
	 */
	private static class_2561 message(String name, boolean on) {
		return class_2561.method_43470(name + ": " + class_5244.method_36134(on).getString());
	}

	// Done and Escape both save the switches and go back to the screen this one was opened from.
	@Override
	public void method_25419() {
		// Saving happens only here, not in the toggles, so a press changes nothing on disk until
		// the screen is left.
		ModConfig.get().save();
		this.field_22787.method_1507(this.parent);
	}
}
