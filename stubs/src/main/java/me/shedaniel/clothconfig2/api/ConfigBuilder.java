package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Stand-in for Cloth Config's ConfigBuilder. Its screen shows a toggle button per entry and a save
 * button: save hands each entry's value to its save consumer, runs the saving runnable and returns
 * to the parent; Escape returns without saving.
 */
public final class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike Cloth Config, where true makes leaving with unsaved
     * changes ask for confirmation first.
     */
    public ConfigBuilder setDoesConfirmSave(boolean confirmSave) {
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return this.categories.computeIfAbsent(name.key(), key -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public class_437 build() {
        return new class_437(this.title) {
            @Override
            protected void method_25426() {
                for (ConfigCategory category : categories.values()) {
                    for (ConfigEntryBuilder.BooleanToggle entry : category.entries) {
                        method_37063(new class_4185(0, 0, 150, 20, entry.getMessage(), button -> {
                            entry.value = !entry.value;
                            button.method_25355(entry.getMessage());
                        }));
                    }
                }
                method_37063(new class_4185(0, 0, 150, 20, class_2561.method_43471("Save"), button -> {
                    categories.values().forEach(category -> category.entries.forEach(entry -> entry.saveConsumer.accept(entry.value)));
                    savingRunnable.run();
                    method_25419();
                }));
            }

            @Override
            public void method_25419() {
                this.field_22787.method_1507(parent);
            }
        };
    }
}
