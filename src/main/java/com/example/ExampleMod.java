/*
 * Gives configured mobs light-reactive behaviour and a command to manage which mobs get it. At
 * startup it loads ModConfig. It then registers an entity-load handler: for each class_1314, the
 * handler matches the mob's registry id against the config's flee and attract lists and attaches
 * at most one of FleeFromLightGoal or AttractToLightGoal. It also registers a "photophobic"
 * command tree that edits or prints those lists and reloads the config. The handler only adds
 * goals, so taking an id off a list does not remove goals from mobs that already have them.
 */
package com.example;

import com.example.ai.AttractToLightGoal;
import com.example.ai.FleeFromLightGoal;
import com.example.config.ModConfig;
import com.example.mixin.MobAccessor;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1314;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
	public static final String MOD_ID = "photophobicmobs";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Photophobic Mobs Mod...");

		// Load configuration
		ModConfig.get();

		// Inject AI goals to mobs dynamically based on config
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			// Entities that are not class_1314 pass through untouched.
			if (entity instanceof class_1314 mob) {
				ModConfig config = ModConfig.get();
				MobAccessor accessor = (MobAccessor) mob;
				
				// mobId is the full registry id and mobPath only its path, so a list entry may
				// name a mob with or without a namespace. For "minecraft:zombie", the entries
				// "minecraft:zombie" and "zombie" both match. For a mob "othermod:foo", the
				// entries "othermod:foo", "foo" and "minecraft:foo" all match.
				String mobId = class_7923.field_41177.method_10221(mob.method_5864()).toString();
				String mobPath = class_7923.field_41177.method_10221(mob.method_5864()).method_12832();
				
				boolean isFleeMob = config.fleeMobIds.contains(mobId) || 
						config.fleeMobIds.contains(mobPath) || 
						config.fleeMobIds.contains("minecraft:" + mobPath);

				boolean isAttractMob = config.attractMobIds.contains(mobId) || 
						config.attractMobIds.contains(mobPath) || 
						config.attractMobIds.contains("minecraft:" + mobPath);

				// The scan of existing goals keeps a second copy from being added if the event
				// fires again for an entity that already got a goal.
				boolean hasFleeGoal = accessor.getGoalSelector().method_35115().stream()
						.anyMatch(wrapped -> wrapped.method_19058() instanceof FleeFromLightGoal);
				boolean hasAttractGoal = accessor.getGoalSelector().method_35115().stream()
						.anyMatch(wrapped -> wrapped.method_19058() instanceof AttractToLightGoal);

				// Flee takes precedence: a mob in both lists only ever gets FleeFromLightGoal. If
				// such a mob already has it, the else-branch is skipped as well, because it
				// requires !isFleeMob.
				if (isFleeMob && !hasFleeGoal) {
					// The two goals are registered through method_6277 with priorities 1 and 4.
					accessor.getGoalSelector().method_6277(1, new FleeFromLightGoal(mob));
				} else if (!isFleeMob && isAttractMob && !hasAttractGoal) {
					accessor.getGoalSelector().method_6277(4, new AttractToLightGoal(mob));
				}
			}
		});

		// Register Command /photophobic
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Each edit node and reload is gated by requires(source.method_9259(2)). The list node
			// has no such gate.
			dispatcher.register(class_2170.method_9247("photophobic")
					.then(class_2170.method_9247("addflee").requires(source -> source.method_9259(2))
							.then(class_2170.method_9244("mobId", StringArgumentType.string())
									.executes(context -> {
										String mobId = StringArgumentType.getString(context, "mobId");
										// The boolean from ModConfig picks the message. Success
										// goes out through method_9226 with true, failure through
										// method_9213.
										boolean added = ModConfig.get().addFleeMob(mobId);
										if (added) {
											context.getSource().method_9226(() -> class_2561.method_43470("§a[Photophobic Mobs] " + mobId + " kaçan moblar listesine eklendi!"), true);
										} else {
											context.getSource().method_9213(class_2561.method_43470("§c[Photophobic Mobs] " + mobId + " zaten kaçan moblar listesinde var!"));
										}
										// Returns 1 whether or not the list changed, so the
										// command result does not tell the two cases apart.
										return 1;
									})))
					.then(class_2170.method_9247("removeflee").requires(source -> source.method_9259(2))
							.then(class_2170.method_9244("mobId", StringArgumentType.string())
									.executes(context -> {
										String mobId = StringArgumentType.getString(context, "mobId");
										boolean removed = ModConfig.get().removeFleeMob(mobId);
										if (removed) {
											context.getSource().method_9226(() -> class_2561.method_43470("§a[Photophobic Mobs] " + mobId + " kaçan moblar listesinden çıkarıldı!"), true);
										} else {
											context.getSource().method_9213(class_2561.method_43470("§c[Photophobic Mobs] " + mobId + " listede bulunamadı!"));
										}
										return 1;
									})))
					.then(class_2170.method_9247("addattract").requires(source -> source.method_9259(2))
							.then(class_2170.method_9244("mobId", StringArgumentType.string())
									.executes(context -> {
										String mobId = StringArgumentType.getString(context, "mobId");
										boolean added = ModConfig.get().addAttractMob(mobId);
										if (added) {
											context.getSource().method_9226(() -> class_2561.method_43470("§a[Photophobic Mobs] " + mobId + " ışığa çekilen moblar listesine eklendi!"), true);
										} else {
											context.getSource().method_9213(class_2561.method_43470("§c[Photophobic Mobs] " + mobId + " zaten listede var!"));
										}
										return 1;
									})))
					.then(class_2170.method_9247("removeattract").requires(source -> source.method_9259(2))
							.then(class_2170.method_9244("mobId", StringArgumentType.string())
									.executes(context -> {
										String mobId = StringArgumentType.getString(context, "mobId");
										boolean removed = ModConfig.get().removeAttractMob(mobId);
										if (removed) {
											context.getSource().method_9226(() -> class_2561.method_43470("§a[Photophobic Mobs] " + mobId + " ışığa çekilen moblar listesinden çıkarıldı!"), true);
										} else {
											context.getSource().method_9213(class_2561.method_43470("§c[Photophobic Mobs] " + mobId + " listede bulunamadı!"));
										}
										return 1;
									})))
					.then(class_2170.method_9247("list")
							.executes(context -> {
								ModConfig cfg = ModConfig.get();
								context.getSource().method_9226(() -> class_2561.method_43470("§e--- Photophobic Mobs Konfigürasyonu ---"), false);
								// String.join of an empty list prints nothing after the label.
								context.getSource().method_9226(() -> class_2561.method_43470("§bKaçan Moblar: §f" + String.join(", ", cfg.fleeMobIds)), false);
								context.getSource().method_9226(() -> class_2561.method_43470("§dIşığa Çekilenler: §f" + String.join(", ", cfg.attractMobIds)), false);
								return 1;
							}))
					.then(class_2170.method_9247("reload").requires(source -> source.method_9259(2))
							.executes(context -> {
								// Rereads the config only. Goals already attached to loaded mobs
								// are not added or removed here.
								ModConfig.load();
								context.getSource().method_9226(() -> class_2561.method_43470("§a[Photophobic Mobs] Konfigürasyon yeniden yüklendi!"), true);
								return 1;
							}))
			);
		});
	}

	/**
	 * Builds a class_2960 in this mod's namespace from the given path.
	 */
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}
}
