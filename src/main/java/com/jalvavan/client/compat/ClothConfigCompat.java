/*
 * Builds a Cloth Config screen over the shared config object from JalvaVanConfigManager, with one
 * general category of boolean toggles. Each toggle starts from the current config value, and its
 * save consumer writes back into that same object, which the saving runnable then persists through
 * JalvaVanConfigManager::save. The copper torch toggle is shown only when TorchSupport finds the
 * registry entry.
 */
package com.jalvavan.client.compat;

import com.jalvavan.TorchSupport;
import com.jalvavan.config.JalvaVanConfig;
import com.jalvavan.config.JalvaVanConfigManager;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ClothConfigCompat {
    private ClothConfigCompat() {
    }

    public static class_437 createConfigScreen(class_437 parent) {
        JalvaVanConfig config = JalvaVanConfigManager.getConfig();
        // Turning off save confirmation lets the save run directly; the parent screen is where the
        // built screen returns on close.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.jalvavan.title"))
                .setDoesConfirmSave(false)
                .setSavingRunnable(JalvaVanConfigManager::save);

        ConfigCategory generalCategory = builder.getOrCreateCategory(
                class_2561.method_43471("config.jalvavan.category.general")
        );
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        generalCategory.addEntry(
                entryBuilder.startBooleanToggle(
                                class_2561.method_43471("config.jalvavan.option.foot_fallback_enabled"),
                                config.isFootFallbackEnabled()
                        )
                        .setDefaultValue(true)
                        .setTooltip(class_2561.method_43471("config.jalvavan.option.foot_fallback_enabled.tooltip"))
                        .setSaveConsumer(config::setFootFallbackEnabled)
                        .build()
        );

        generalCategory.addEntry(
                entryBuilder.startBooleanToggle(
                                class_2561.method_43471("config.jalvavan.option.prefer_soul_torches_first"),
                                config.isPreferSoulTorchesFirst()
                        )
                        .setDefaultValue(false)
                        .setTooltip(class_2561.method_43471("config.jalvavan.option.prefer_soul_torches_first.tooltip"))
                        .setSaveConsumer(config::setPreferSoulTorchesFirst)
                        .build()
        );

        // Without the registry entry the toggle is omitted, so the stored value is neither shown
        // nor changed, and TorchSupport.isCopperTorch returns false for every stack anyway.
        if (TorchSupport.isCopperTorchAvailable()) {
            generalCategory.addEntry(
                    entryBuilder.startBooleanToggle(
                                    class_2561.method_43471("config.jalvavan.option.copper_torches_enabled"),
                                    config.isCopperTorchesEnabled()
                            )
                            .setDefaultValue(true)
                            .setTooltip(class_2561.method_43471("config.jalvavan.option.copper_torches_enabled.tooltip"))
                            .setSaveConsumer(config::setCopperTorchesEnabled)
                            .build()
            );
        }

        generalCategory.addEntry(
                entryBuilder.startBooleanToggle(
                                class_2561.method_43471("config.jalvavan.option.redstone_torches_enabled"),
                                config.isRedstoneTorchesEnabled()
                        )
                        .setDefaultValue(false)
                        .setTooltip(class_2561.method_43471("config.jalvavan.option.redstone_torches_enabled.tooltip"))
                        .setSaveConsumer(config::setRedstoneTorchesEnabled)
                        .build()
        );

        // Returns the screen for the caller to show; the save consumers and the saving runnable
        // run only when the user saves.
        return builder.build();
    }
}
