// Stand-in for Cloth Config's ConfigBuilder; its screen draws nothing.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Entry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final ConfigCategory category = new ConfigCategory();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    /**
     * Every name gets the same single category here, whereas Cloth Config keeps one category per
     * name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return category;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public Screen build() {
        return new Screen();
    }

    public class Screen extends class_437 {
        public void set(String label, String value) {
            category.entries.stream().filter(entry -> entry.label.getString().equals(label)).forEach(entry -> entry.set(value));
        }

        public void save() {
            category.entries.forEach(Entry::save);
        }
    }
}
