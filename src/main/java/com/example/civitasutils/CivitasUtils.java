/*
 * Keeps a table of lowercased town names mapped to diplomacy labels, saves it to
 * config/civitasutils.json, and turns each label into an RGBA color. onInitializeClient loads the
 * file once. At the end of every client tick, each entry of method_18456 is then stored in
 * playerColors under its lowercased method_5477 string, with the color for the bracketed town in
 * its method_5476 string. getConfigScreen builds a Cloth Config screen. Its save callbacks edit
 * the shared static table and rewrite the file after each change.
 */
package com.example.civitasutils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class CivitasUtils implements ClientModInitializer {

    /**
     * Shared by every instance and by the static helpers. Any value other than the four dropdown
     * labels maps to DEFAULT_COLOR in determineColor.
     */
    private static final Map<String, String> townDiplomacy = new HashMap<>();
    public static final Map<String, float[]> playerColors = new HashMap<>();
    public static final float[] RED_COLOR = new float[]{1.0f, 0.0f, 0.0f, 1.0f};
    public static final float[] ORANGE_COLOR = new float[]{1.0f, 0.5f, 0.0f, 1.0f};
    public static final float[] GREEN_COLOR = new float[]{0.0f, 1.0f, 0.0f, 1.0f};
    public static final float[] LIGHT_BLUE_COLOR = new float[]{0.33f, 1.0f, 1.0f, 1.0f};
    public static final float[] DEFAULT_COLOR = new float[]{1.0f, 1.0f, 1.0f, 1.0f};

    private static final File configFile = new File("config/civitasutils.json");
    /**
     * Per-instance hand-off from the text field to the add toggle. The mod menu builds a new
     * CivitasUtils for each screen, so this starts empty each time.
     */
    private String newTownName = "";

    @Override
    public void onInitializeClient() {
        loadConfig();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;

            client.field_1687.method_18456().forEach(player -> {
                // Keys are overwritten each tick but never removed here, so a key that is no
                // longer listed keeps its last color.
                String playerName = player.method_5477().getString().toLowerCase();
                String town = extractTown(player.method_5476().getString());
                float[] color = determineColor(town);

                if (color != null) {
                    playerColors.put(playerName, color);
                } else {
                    playerColors.put(playerName, DEFAULT_COLOR);
                }
            });
        });
    }

    public class_437 getConfigScreen(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Civitas Utils - Diplomasi Ayarları"));

        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43470("Şehir Diplomasisi"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        category.addEntry(entryBuilder.startStrField(class_2561.method_43470("Yeni Şehir Ekle"), "")
                .setDefaultValue("")
                .setSaveConsumer(townInput -> newTownName = townInput.trim().toLowerCase())
                .build());

        category.addEntry(entryBuilder.startTextDescription(class_2561.method_43470("Ekle butonuna tıklayarak yeni şehri ekleyebilirsiniz."))
                .build());

        category.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Ekle"), false)
                .setDefaultValue(false)
                .setSaveConsumer(add -> {
                    // Adds only a non-empty name not already present, starting it at NÖTR. This
                    // relies on the text field's save consumer having set newTownName earlier in
                    // the same save.
                    if (add && !newTownName.isEmpty() && !townDiplomacy.containsKey(newTownName)) {
                        townDiplomacy.put(newTownName, "NÖTR");
                        saveConfig();
                        newTownName = "";
                    }
                })
                .build());

        // Rows exist only for towns present when the screen is built, so a town added here gets
        // its dropdown once the screen is opened again.
        for (Map.Entry<String, String> entry : townDiplomacy.entrySet()) {
            String town = entry.getKey();
            String currentDiplomacy = entry.getValue();

            category.addEntry(entryBuilder.startStringDropdownMenu(class_2561.method_43470(town + " için Diplomasi"), currentDiplomacy)
                    .setDefaultValue("NÖTR")
                    .setSelections(Arrays.asList("MÜTTEFİK", "NÖTR", "DÜŞMAN", "DOST ŞEHİR"))
                    .setSaveConsumer(diplomacy -> {
                        // Each callback captures its own town, so it writes only that key, yet
                        // saveConfig rewrites the whole file.
                        townDiplomacy.put(town, diplomacy);
                        saveConfig();
                    })
                    .build());

            category.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470(town + " Sil"), false)
                    .setDefaultValue(false)
                    .setSaveConsumer(delete -> {
                        if (delete) {
                            townDiplomacy.remove(town);
                            saveConfig();
                        }
                    })
                    .build());
        }

        return builder.build();
    }

    public static String extractTown(String displayName) {
        // indexOf gives -1 when a bracket is absent, which makes start 0 and fails the guard. For
        // example, "[Oak] x" gives start 1 and end 4, so it returns "oak", while "x" or "[]x"
        // returns "".
        int start = displayName.indexOf('[') + 1;
        int end = displayName.indexOf(']');
        return (start > 0 && end > start) ? displayName.substring(start, end).trim().toLowerCase() : "";
    }

    public static float[] determineColor(String town) {
        // Towns missing from the table count as NÖTR, so they get ORANGE_COLOR; only an untagged
        // name gets DEFAULT_COLOR.
        if (town.isEmpty()) return DEFAULT_COLOR;

        String diplomacy = townDiplomacy.getOrDefault(town, "NÖTR");
        return switch (diplomacy) {
            case "MÜTTEFİK" -> LIGHT_BLUE_COLOR;
            case "NÖTR" -> ORANGE_COLOR;
            case "DÜŞMAN" -> RED_COLOR;
            case "DOST ŞEHİR" -> GREEN_COLOR;
            default -> DEFAULT_COLOR;
        };
    }

    /**
     * Loaded entries are merged into the table. A missing file leaves the table unchanged, and
     * read errors are only printed.
     */
    private void loadConfig() {
        if (configFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
                StringBuilder json = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    json.append(line);
                }
                // The file is read as flat JSON by stripping braces and quotes, then splitting on
                // commas and colons. {"oak": "DÜŞMAN"} becomes oak: DÜŞMAN and stores oak →
                // DÜŞMAN. Pieces that do not split into exactly two parts are skipped.
                String jsonStr = json.toString().replace("{", "").replace("}", "").replace("\"", "");
                for (String entry : jsonStr.split(",")) {
                    String[] parts = entry.split(":");
                    if (parts.length == 2) {
                        townDiplomacy.put(parts[0].trim().toLowerCase(), parts[1].trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveConfig() {
        try {
            // FileWriter fails when the parent directory is missing, so config/ is created first.
            if (!configFile.getParentFile().exists()) {
                configFile.getParentFile().mkdirs();
            }
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(configFile))) {
                writer.write("{");
                int i = 0;
                for (Map.Entry<String, String> entry : townDiplomacy.entrySet()) {
                    writer.write("\"" + entry.getKey() + "\": \"" + entry.getValue() + "\"");
                    // Puts a comma between entries but not after the last. Two towns give {"a":
                    // "X","b": "Y"}, and an empty table writes {}.
                    if (i < townDiplomacy.size() - 1) writer.write(",");
                    i++;
                }
                writer.write("}");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
