/*
 * Holds the mod's settings and keeps them as pretty-printed JSON in photophobicmobs.json, inside
 * the loader's config directory. get() loads one shared instance the first time it is called.
 * load() reads the file, replaces any list that came back null with an empty one, and stores the
 * result as the shared instance. If the file is missing, fails to parse or yields null, load()
 * writes fresh defaults instead. The add and remove methods change a list and save right away, so
 * callers do not save afterwards.
 */
package com.example.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings are public fields so Gson writes and reads them by name; fields absent from the JSON
 * keep the defaults set here, but for the lists, which load as empty.
 */
public class ModConfig {
    /**
     * One Gson with pretty printing is reused for every read and write, so the saved file keeps an
     * indented layout.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(ModConfig.class, (InstanceCreator<ModConfig>) type -> {
        // Lists absent from the file stay null here, so that load() gives them as empty lists.
        ModConfig config = new ModConfig();
        // The field initializers have already filled the lists with built-in ids. Without this
        // nulling, a file that omits a list would get those ids back instead of an empty list.
        config.fleeMobIds = config.attractMobIds = config.lightItemIds = null;
        return config;
    }).create();
    /**
     * The path is resolved once, and load() and save() both use it.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("photophobicmobs.json");

    public int fleeLightThreshold = 10;
    public int attractLightThreshold = 5;
    public int searchRadius = 15;

    public double fleeHeldLightRadius = 6.0;
    public double fleeDroppedItemRadius = 6.0;

    public double fleeSpeed = 1.25;
    public double attractSpeed = 1.00;

    public boolean spiderNightOnly = true;
    public boolean enablePanicParticles = true;
    public boolean enablePanicSpeedBoost = true;

    public boolean enableTorchRepel = true;
    public boolean fleeFromFireAndLava = true;

    /**
     * Entries are plain id strings compared with equals, so "minecraft:zombie" and "zombie" count
     * as different entries.
     */
    public List<String> fleeMobIds = new ArrayList<>(List.of(
            "minecraft:zombie", "minecraft:skeleton", "minecraft:phantom",
            "minecraft:husk", "minecraft:stray", "minecraft:drowned",
            "minecraft:zombified_piglin"
    ));

    public List<String> attractMobIds = new ArrayList<>(List.of(
            "minecraft:creeper", "minecraft:spider", "minecraft:cave_spider"
    ));

    public List<String> lightItemIds = new ArrayList<>(List.of(
            "minecraft:torch", "minecraft:soul_torch",
            "minecraft:lantern", "minecraft:soul_lantern",
            "minecraft:glowstone", "minecraft:sea_lantern",
            "minecraft:shroomlight", "minecraft:jack_o_lantern",
            "minecraft:campfire", "minecraft:soul_campfire",
            "minecraft:ochre_froglight", "minecraft:pearlescent_froglight", "minecraft:verdant_froglight"
    ));

    /**
     * Stays null until the first get() or load(), and every load() call replaces it.
     */
    private static ModConfig INSTANCE;

    public static ModConfig get() {
        // Only the first call reads the disk. Later calls return the same object, even if the file
        // changes, until load() runs again.
        if (INSTANCE == null) INSTANCE = load();
        return INSTANCE;
    }

    public static ModConfig load() {
        File file = CONFIG_PATH.toFile();
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // Gson returns null for an empty file, so that case falls through to the defaults
                // below.
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                if (config != null) {
                    // 配置文件中缺失的列表补为空列表
                    if (config.fleeMobIds == null) config.fleeMobIds = new ArrayList<>();
                    if (config.attractMobIds == null) config.attractMobIds = new ArrayList<>();
                    if (config.lightItemIds == null) config.lightItemIds = new ArrayList<>();
                    // Assigning INSTANCE here means a direct load() call also changes what get()
                    // returns from then on.
                    return INSTANCE = config;
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
        // Reached when the file is missing, empty or threw while parsing. save() then overwrites
        // that same path with the defaults.
        ModConfig defaultConfig = new ModConfig();
        defaultConfig.save();
        return INSTANCE = defaultConfig;
    }

    // ================== 增删生物 ID 并保存 ==================
    public boolean addFleeMob(String mobId) {
        // Duplicates are refused. For example, adding "minecraft:zombie" to the default list
        // returns false and skips the save.
        if (!fleeMobIds.contains(mobId)) { fleeMobIds.add(mobId); save(); return true; }
        return false;
    }

    public boolean removeFleeMob(String mobId) {
        // remove(Object) drops only the first equal entry and reports whether it found one, so an
        // absent id returns false without saving.
        if (fleeMobIds.remove(mobId)) { save(); return true; }
        return false;
    }

    public boolean addAttractMob(String mobId) {
        if (!attractMobIds.contains(mobId)) { attractMobIds.add(mobId); save(); return true; }
        return false;
    }

    public boolean removeAttractMob(String mobId) {
        if (attractMobIds.remove(mobId)) { save(); return true; }
        return false;
    }
    // =====================================================================

    public void save() {
        File file = CONFIG_PATH.toFile();
        // FileWriter truncates the file before writing. Errors are only printed, so the values in
        // memory can differ from the file.
        try (FileWriter writer = new FileWriter(file)) { GSON.toJson(this, writer); } catch (Exception e) { e.printStackTrace(); }
    }
}
