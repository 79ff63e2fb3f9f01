package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Stand-in for Cloth Config's entry builder. Its boolean toggle is both the builder and the entry
 * it builds; the reset action and tooltips are not stood in for.
 */
public final class ConfigEntryBuilder {
    public BooleanToggle startBooleanToggle(class_2561 name, boolean value) {
        return new BooleanToggle(name, value);
    }

    public static final class BooleanToggle {
        final class_2561 name;
        boolean value;
        Consumer<Boolean> saveConsumer = value -> { };

        BooleanToggle(class_2561 name, boolean value) {
            this.name = name;
            this.value = value;
        }

        public BooleanToggle setDefaultValue(boolean defaultValue) {
            return this;
        }

        public BooleanToggle setTooltip(class_2561... tooltip) {
            return this;
        }

        public BooleanToggle setSaveConsumer(Consumer<Boolean> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public BooleanToggle build() {
            return this;
        }

        class_2561 getMessage() {
            return class_2561.method_43469("%s: %s", this.name, class_2561.method_43471(this.value ? "options.on" : "options.off"));
        }
    }
}
