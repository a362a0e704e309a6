// Stand-in for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Entry;

public class ConfigCategory {
    final List<Entry<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(Entry<?> entry) {
        entries.add(entry);
        return this;
    }
}
