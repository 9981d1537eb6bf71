/*
 * Boots the mod once through the Knot launcher, running its main and client entrypoints. Then
 * drives the text consoles line by line and checks the lines they print and the config file on
 * disk. Each test starts from default settings, because the file is deleted and reloaded first.
 * The shared out list gathers every printed line. run() clears it and builds a new server console
 * with an empty world, while direct server.run calls keep both, so output indices go on counting
 * across tick batches.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.config.ModConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class PhotophobicMobsTest {
	/**
	 * Deleting this one path is how each test resets the settings.
	 */
	static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("photophobicmobs.json");
	static boolean writtenAtStart;

	@BeforeAll
	static void start() throws Exception {
		// Removed first so writtenAtStart can show that starting the mod wrote the file itself.
		Files.deleteIfExists(FILE);
		// Entrypoints run once per class; the handlers they register stay in static event lists
		// that every console made later reads.
		Knot.start("main", "client");
		writtenAtStart = Files.exists(FILE);
	}

	final List<String> out = new ArrayList<>();
	ServerConsole server = new ServerConsole(out::add);

	@BeforeEach
	void defaults() throws IOException {
		// With the file gone, load() gives defaults and writes them, which the list-command test
		// reads straight away.
		Files.deleteIfExists(FILE);
		ModConfig.load();
	}

	/**
	 * A fresh console also gets a fresh dispatcher filled from the registered command handlers.
	 */
	String run(String... lines) {
		out.clear();
		server = new ServerConsole(out::add);
		for (String line : lines) server.run(line);
		return String.join("\n", out);
	}

	boolean zombieFlees(String setup) {
		return run(setup, "summon minecraft:zombie 0 64 0", "tick 1").contains("running");
	}

	/**
	 * The index follows spawn order, and players and items count too.
	 */
	class_1314 mob(int index) {
		return (class_1314) server.world.entities.get(index);
	}

	@Test
	void startWritesTheConfigAndRegistersTheCommandThatListsIt() {
		assertTrue(writtenAtStart);
		run("photophobic list");
		assertEquals("§e--- Photophobic Mobs Konfigürasyonu ---", out.get(0));
		assertTrue(out.get(1).startsWith("§bKaçan Moblar: §fminecraft:zombie, minecraft:skeleton"));
		assertEquals("§dIşığa Çekilenler: §fminecraft:creeper, minecraft:spider, minecraft:cave_spider", out.get(2));
	}

	@Test
	void mobsGetTheGoalOfTheirListOnce() {
		// The expected lines show that an id matches when given whole, as a bare path, or with the
		// same path under minecraft:. other:both sits in both lists.
		ModConfig.get().fleeMobIds = List.of("other:full", "path", "minecraft:prefixed", "other:both");
		ModConfig.get().attractMobIds.add("other:both");
		run("summon other:full 0 64 0", "summon other:path 0 64 0", "summon other:prefixed 0 64 0", "summon other:both 0 64 0",
				"summon minecraft:creeper 0 64 0", "summon minecraft:cow 0 64 0");
		// Fires the load event a second time for other:both; the expected output still shows a
		// single goal.
		ServerEntityEvents.ENTITY_LOAD.handlers.forEach(h -> h.onLoad(mob(3), server.world));
		server.run("tick 1");
		// The regex keeps only each mob's goal list: other:both gets just the flee goal at
		// priority 1, the creeper the attract goal at 4, and the cow none.
		assertEquals(List.of("[1 FleeFromLightGoal]", "[1 FleeFromLightGoal]", "[1 FleeFromLightGoal]", "[1 FleeFromLightGoal]", "[4 AttractToLightGoal]", "[]"),
				out.subList(0, 6).stream().map(line -> line.replaceAll(".*goals (.*), effects.*", "$1")).toList());
	}

	@Test
	void mobFleesFromBrightLightUntilItFalls() {
		// A torch at luminance 14 gives 12 at x=2 and nothing at x=30, against the default
		// threshold of 10, so only the near zombie should flee.
		run("place torch 0 64 0", "summon minecraft:zombie 2 64 0", "summon minecraft:zombie 30 64 0");
		// Gives the near zombie a target, which fleeing must clear.
		mob(0).method_5980(mob(1));
		server.run("tick 6");
		assertTrue(out.get(0).endsWith("goals [1 FleeFromLightGoal running], effects [speed 40]"));
		assertTrue(out.get(1).endsWith("goals [1 FleeFromLightGoal], effects []"));
		assertEquals("particles [field_11251 x5, field_11231 x1]", out.get(2));
		assertNull(mob(0).method_5968());
		assertTrue(mob(0).method_23317() > 3.5);
		// server.run does not clear out, so this batch starts at index 3.
		server.run("tick 10");
		assertTrue(out.get(3).contains("goals [1 FleeFromLightGoal],"));
	}

	@Test
	void heldOrDroppedLightAndFireScareToo() {
		assertTrue(zombieFlees("player minecraft:torch 3 64 0"));
		assertTrue(zombieFlees("item minecraft:lantern 0 64 3"));
		// With the threshold at 15, fire two blocks away still starts the flight; with
		// fleeFromFireAndLava off, lava does not.
		ModConfig.get().fleeLightThreshold = 15;
		assertTrue(zombieFlees("place fire 2 64 0"));
		ModConfig.get().fleeFromFireAndLava = false;
		assertFalse(zombieFlees("place lava 2 64 0"));
	}

	@Test
	void babiesFleeSlowerAndWithoutTheBoost() {
		// The baby is summoned first, so its line comes first and carries no speed effect.
		assertTrue(run("place torch 0 64 0", "summon minecraft:zombie 2 64 0 baby", "summon minecraft:zombie 2 64 0", "tick 4").contains("running], effects []"));
		assertTrue(mob(0).method_23317() < mob(1).method_23317());
	}

	@Test
	void attractMobWalksToTheBrightestLightAtItsSpeed() {
		// The test world's navigation moves 0.25 × speed blocks a tick, so speed 2 over two ticks
		// gives exactly 1.0 toward the torch.
		ModConfig.get().attractSpeed = 2;
		assertTrue(run("place torch 0 64 0", "summon minecraft:creeper 8 64 0", "tick 2").contains("goals [4 AttractToLightGoal running]"));
		assertEquals(1.0, Math.hypot(8 - mob(0).method_23317(), mob(0).method_23321()), 1e-9);
		// Any target, here the mob itself, must stop the attract goal on the next tick.
		mob(0).method_5980(mob(0));
		server.run("tick 1");
		// Index 2 because run() cleared out, and each of the two ticks printed one mob line and
		// one particles line.
		assertTrue(out.get(2).contains("goals [4 AttractToLightGoal],"));
	}

	@Test
	void spidersSeekLightOnlyAtNight() {
		assertFalse(run("place torch 0 64 0", "summon minecraft:spider 8 64 0", "tick 1").contains("running"));
		// "time night" sets the world darkness that the spider rule reads.
		assertTrue(run("place torch 0 64 0", "time night", "summon minecraft:cave_spider 8 64 0", "tick 1").contains("running"));
		ModConfig.get().spiderNightOnly = false;
		assertTrue(run("place torch 0 64 0", "summon minecraft:spider 8 64 0", "tick 1").contains("running"));
	}

	@Test
	void listCommandsSaveChangesAndRefuseTheRest() throws IOException {
		for (String list : List.of("flee", "attract")) {
			String before = Files.readString(FILE);
			// Ids are stored as typed, so the file gains "cow" without a namespace.
			server.run("photophobic add" + list + " cow");
			String added = Files.readString(FILE);
			assertTrue(added.contains("\"cow\""));
			// A duplicate add must leave the file unchanged.
			server.run("photophobic add" + list + " cow");
			assertEquals(added, Files.readString(FILE));
			server.run("photophobic remove" + list + " cow");
			// The second removal finds nothing, and the file must end as it began.
			server.run("photophobic remove" + list + " cow");
			assertEquals(before, Files.readString(FILE));
		}
		// For each list: success (§a) on add, refusal (§c) on the repeat add, success on remove,
		// refusal on the repeat remove.
		assertEquals(List.of("§a", "§c", "§a", "§c", "§a", "§c", "§a", "§c"), out.stream().map(line -> line.substring(0, 2)).toList());
		// Below the required level the command does not match, so the dispatcher throws; the list
		// command must still run at level 0.
		server.level = 0;
		assertThrows(IllegalArgumentException.class, () -> server.run("photophobic addflee cow"));
		server.run("photophobic list");
	}

	@Test
	void brokenOrPartialConfigFilesFallBackToDefaults() throws IOException {
		// Empty and malformed files both load as defaults and are rewritten with them.
		for (String broken : List.of("", "{not json")) {
			Files.writeString(FILE, broken);
			assertEquals(10, ModConfig.load().fleeLightThreshold);
			assertTrue(Files.readString(FILE).contains("\"fleeLightThreshold\": 10"));
		}
		// A partial file keeps the fields it has; the missing attract list comes back empty, while
		// the missing threshold takes its default of 10.
		Files.writeString(FILE, "{\"searchRadius\": 3, \"fleeMobIds\": [\"a\"]}");
		ModConfig config = ModConfig.load();
		assertEquals(List.of(List.of("a"), List.of(), 3, 10), List.of(config.fleeMobIds, config.attractMobIds, config.searchRadius, config.fleeLightThreshold));
	}

	@Test
	void reloadAppliesTheEditedFile() throws IOException {
		// Edits the file on disk: zombie becomes cow in the flee list, and the threshold goes from
		// 10 to 12.
		Files.writeString(FILE, Files.readString(FILE).replace("minecraft:zombie", "minecraft:cow").replace("\"fleeLightThreshold\": 10", "\"fleeLightThreshold\": 12"));
		// After reload, the list's flee line is at index 2. The cow at x=1 sees 14 − 1 = 13 light
		// and flees; the one at x=3 sees 11 and does not.
		run("photophobic reload", "photophobic list", "place torch 0 64 0", "summon minecraft:cow 1 64 0", "summon minecraft:cow 3 64 0", "tick 1");
		assertTrue(out.get(2).contains("minecraft:cow"));
		assertTrue(out.get(4).contains("goals [1 FleeFromLightGoal running]"));
		assertTrue(out.get(5).contains("goals [1 FleeFromLightGoal],"));
	}

	@Test
	void configCommandOpensTheScreenWhoseButtonsFlipAndSave() throws IOException {
		ClientConsole client = new ClientConsole(out::add);
		class_437 parent = new class_437(class_2561.method_43470("Menu"));
		client.client.method_1507(parent);
		// Opens the screen; the console then prints its title and each button, numbered by child
		// position.
		client.run("photophobicconfig");
		assertEquals(List.of("Photophobic Mobs", "1. spiderNightOnly: ON", "2. enablePanicParticles: ON", "3. enablePanicSpeedBoost: ON",
				"4. enableTorchRepel: ON", "5. fleeFromFireAndLava: ON", "6. Done"), out);
		client.run("1");
		// Index 8 because opening printed seven lines (0 to 6), and the press printed the title
		// again at 7.
		assertEquals("1. spiderNightOnly: OFF", out.get(8));
		assertFalse(ModConfig.get().spiderNightOnly);
		// Button 6 is the closing button, which must bring back the parent and save the file.
		client.run("6");
		assertSame(parent, client.client.field_1755);
		assertTrue(Files.readString(FILE).contains("\"spiderNightOnly\": false"));
	}
}
