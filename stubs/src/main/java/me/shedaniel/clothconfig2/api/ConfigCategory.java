package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Cloth Config's category: the entries added to it, in order.
 */
public final class ConfigCategory {
    final List<ConfigEntryBuilder.BooleanToggle> entries = new ArrayList<>();

    public ConfigCategory addEntry(ConfigEntryBuilder.BooleanToggle entry) {
        this.entries.add(entry);
        return this;
    }
}
