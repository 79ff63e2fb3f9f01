/*
 * Builds and draws a settings panel for four torch options, each toggled by a button that flips a
 * flag on the shared JalvaVanConfig, saves it and relabels every button. method_25426 computes the
 * panel origin, caches copper and Cloth Config availability, and creates the buttons. The render
 * path and method_25420 reread those cached fields, so the painted cards line up with the buttons.
 * When copper torches are unavailable, the copper card is left out and the redstone card is
 * centered on the second row. The footer offers a Cloth Config button only when that library is
 * present, and closing returns to the parent screen.
 */
package com.jalvavan.client.config;

import com.mojang.blaze3d.systems.RenderSystem;
import com.jalvavan.TorchSupport;
import com.jalvavan.config.JalvaVanConfig;
import com.jalvavan.config.JalvaVanConfigManager;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public final class JalvaVanVanillaConfigScreen extends class_437 {
    private static final class_2960 TORCH_TEXTURE =
            class_2960.method_43902("jalvavan", "textures/gui/torch.png");
    private static final class_2960 SOUL_TORCH_TEXTURE =
            class_2960.method_43902("jalvavan", "textures/gui/soul_torch.png");
    private static final class_2960 COPPER_TORCH_TEXTURE =
            class_2960.method_43902("jalvavan", "textures/gui/copper_torch.png");
    private static final class_2960 REDSTONE_TORCH_TEXTURE =
            class_2960.method_43902("jalvavan", "textures/gui/redstone_torch.png");
    private static final int HEADER_ICON_SIZE = 18;
    private static final int ICON_TEXTURE_SIZE = 16;
    private static final int PANEL_WIDTH = 308;
    private static final int PANEL_HEIGHT = 210;
    private static final int PANEL_PADDING = 16;
    private static final int CARD_GAP = 12;
    /**
     * Two cards plus the gap fill the padded width: (308 - 32 - 12) / 2 = 132, so the right card
     * ends at 16 + 132 + 12 + 132 = 292, which is 16 short of the panel edge.
     */
    private static final int CARD_WIDTH = (PANEL_WIDTH - (PANEL_PADDING * 2) - CARD_GAP) / 2;
    private static final int CARD_HEIGHT = 46;
    private static final int CARD_BUTTON_INSET = 8;
    /**
     * Insets the card button by 8 on each side, giving a width of 132 - 16 = 116.
     */
    private static final int CARD_BUTTON_WIDTH = CARD_WIDTH - (CARD_BUTTON_INSET * 2);
    private static final int DONE_BUTTON_WIDTH = 120;
    private static final int FOOTER_BUTTON_WIDTH = 132;
    private static final int FOOTER_BUTTON_GAP = 8;

    private final class_437 parent;
    private class_4185 fallbackButton;
    private class_4185 priorityButton;
    private class_4185 copperButton;
    private class_4185 redstoneButton;
    /**
     * Both availability flags are captured once per method_25426 call, so the drawing code follows
     * the same layout branch as the buttons created there.
     */
    private boolean clothConfigAvailable;
    private boolean copperTorchAvailable;
    /**
     * The panel origin is set in method_25426, and all drawing and button placement is offset from
     * it.
     */
    private int panelLeft;
    private int panelTop;

    public JalvaVanVanillaConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.jalvavan.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.panelLeft = (this.field_22789 - PANEL_WIDTH) / 2;
        // The top is clamped so the header never goes above 10 px on short windows (height 200
        // gives -5, clamped to 10). The left edge is not clamped and goes negative when the width
        // is under 308.
        this.panelTop = Math.max(10, (this.field_22790 - PANEL_HEIGHT) / 2);
        this.clothConfigAvailable = JalvaVanConfigScreens.isClothConfigAvailable();
        this.copperTorchAvailable = TorchSupport.isCopperTorchAvailable();

        int leftColumnLeft = this.panelLeft + PANEL_PADDING;
        int rightColumnLeft = leftColumnLeft + CARD_WIDTH + CARD_GAP;
        // Centers a single card: panelLeft + 154 - 66 = panelLeft + 88.
        int centeredBottomLeft = this.panelLeft + (PANEL_WIDTH / 2) - (CARD_WIDTH / 2);
        int firstRowTop = this.panelTop + 56;
        // The second row starts at panelTop + 56 + 46 + 12 = panelTop + 114 and ends at +160,
        // which leaves room for the shortcut line at +164.
        int secondRowTop = firstRowTop + CARD_HEIGHT + CARD_GAP;
        // Footer buttons sit at panelTop + 180 and are 20 tall, so they end 10 px above the panel
        // bottom.
        int doneTop = this.panelTop + PANEL_HEIGHT - 30;

        this.fallbackButton = createCardButton(
                leftColumnLeft,
                firstRowTop,
                getFallbackButtonText(),
                class_2561.method_43471("config.jalvavan.option.foot_fallback_enabled.tooltip"),
                button -> {
                    // Each handler toggles one flag and saves immediately, so every click is
                    // persisted with no cancel step. It then relabels all buttons, not just the
                    // one clicked.
                    JalvaVanConfig config = JalvaVanConfigManager.getConfig();
                    config.setFootFallbackEnabled(!config.isFootFallbackEnabled());
                    JalvaVanConfigManager.save();
                    refreshButtonMessages();
                });
        this.priorityButton = createCardButton(
                rightColumnLeft,
                firstRowTop,
                getTorchPriorityButtonText(),
                class_2561.method_43471("config.jalvavan.option.prefer_soul_torches_first.tooltip"),
                button -> {
                    JalvaVanConfig config = JalvaVanConfigManager.getConfig();
                    config.setPreferSoulTorchesFirst(!config.isPreferSoulTorchesFirst());
                    JalvaVanConfigManager.save();
                    refreshButtonMessages();
                });
        // The copper button exists only when copper torches are available. Otherwise copperButton
        // is never assigned here, and refreshButtonMessages skips it when null.
        if (this.copperTorchAvailable) {
            this.copperButton = createCardButton(
                    leftColumnLeft,
                    secondRowTop,
                    getCopperTorchesButtonText(),
                    class_2561.method_43471("config.jalvavan.option.copper_torches_enabled.tooltip"),
                    button -> {
                        JalvaVanConfig config = JalvaVanConfigManager.getConfig();
                        config.setCopperTorchesEnabled(!config.isCopperTorchesEnabled());
                        JalvaVanConfigManager.save();
                        refreshButtonMessages();
                    });
        }
        // Without a copper card, the redstone button moves to the centered column so it matches
        // the single centered card drawn in method_25420.
        this.redstoneButton = createCardButton(
                this.copperTorchAvailable ? rightColumnLeft : centeredBottomLeft,
                secondRowTop,
                getRedstoneTorchesButtonText(),
                class_2561.method_43471("config.jalvavan.option.redstone_torches_enabled.tooltip"),
                button -> {
                    JalvaVanConfig config = JalvaVanConfigManager.getConfig();
                    config.setRedstoneTorchesEnabled(!config.isRedstoneTorchesEnabled());
                    JalvaVanConfigManager.save();
                    refreshButtonMessages();
                });

        if (this.clothConfigAvailable) {
            int totalFooterWidth = FOOTER_BUTTON_WIDTH * 2 + FOOTER_BUTTON_GAP;
            // Two 132 px buttons plus the 8 px gap total 272, so the pair starts at panelLeft +
            // 154 - 136 = panelLeft + 18.
            int footerLeft = this.panelLeft + PANEL_WIDTH / 2 - totalFooterWidth / 2;
            method_37063(new class_4185(footerLeft, doneTop, FOOTER_BUTTON_WIDTH, 20,
                    class_2561.method_43471("gui.done"),
                    button -> method_25419()));
            method_37063(new class_4185(footerLeft + FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP, doneTop,
                    FOOTER_BUTTON_WIDTH, 20,
                    class_2561.method_43471("config.jalvavan.open_cloth_config"),
                    button -> this.field_22787.method_1507(JalvaVanConfigScreens.createCloth(this)),
                    createTooltipSupplier(class_2561.method_43471("config.jalvavan.open_cloth_config.tooltip"))));
        } else {
            method_37063(new class_4185(this.panelLeft + PANEL_WIDTH / 2 - (DONE_BUTTON_WIDTH / 2), doneTop,
                    DONE_BUTTON_WIDTH, 20,
                    class_2561.method_43471("gui.done"),
                    button -> method_25419()));
        }

        // Called after every button exists, because it dereferences fallbackButton, priorityButton
        // and redstoneButton without null checks.
        refreshButtonMessages();
    }

    private class_4185 createCardButton(int cardLeft,
                                        int cardTop,
                                        class_2561 message,
                                        class_2561 tooltip,
                                        class_4185.class_4241 onPress) {
        // The button top is cardTop + 18 and its height is 20, so it spans cardTop + 18 to + 38.
        // That sits below the title at +5 and the divider at +14 and stays inside the 46 px card.
        return method_37063(new class_4185(cardLeft + CARD_BUTTON_INSET, cardTop + 18,
                CARD_BUTTON_WIDTH, 20,
                message,
                onPress,
                createTooltipSupplier(tooltip)));
    }

    private class_4185.class_5316 createTooltipSupplier(class_2561 tooltip) {
        // The supplier ignores the button and passes the fixed tooltip text to method_25424 at the
        // current mouse position.
        return (button, context, mouseX, mouseY) -> method_25424(context, tooltip, mouseX, mouseY);
    }

    /**
     * Labels are rebuilt from the current config state, which keeps the text in sync after any
     * toggle.
     */
    private void refreshButtonMessages() {
        fallbackButton.method_25355(getFallbackButtonText());
        priorityButton.method_25355(getTorchPriorityButtonText());
        if (copperButton != null) {
            copperButton.method_25355(getCopperTorchesButtonText());
        }
        redstoneButton.method_25355(getRedstoneTorchesButtonText());
    }

    @Override
    public void method_25394(class_4587 context, int mouseX, int mouseY, float delta) {
        // The panel and cards are painted before the super call, and card titles and the shortcut
        // line afterward, so later draws land on top of earlier ones.
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        drawHeader(context);
        drawCardTitle(context, panelLeft + PANEL_PADDING, panelTop + 56,
                class_2561.method_43471("config.jalvavan.vanilla.section.placement"));
        drawCardTitle(context, panelLeft + PANEL_PADDING + CARD_WIDTH + CARD_GAP, panelTop + 56,
                class_2561.method_43471("config.jalvavan.vanilla.section.priority"));
        if (this.copperTorchAvailable) {
            // This must match secondRowTop in method_25426 and method_25420, or the titles drift
            // off their cards.
            int bottomRowTop = panelTop + 56 + CARD_HEIGHT + CARD_GAP;
            drawCardTitle(context, panelLeft + PANEL_PADDING, bottomRowTop,
                    class_2561.method_43471("config.jalvavan.vanilla.section.copper"));
            drawCardTitle(context, panelLeft + PANEL_PADDING + CARD_WIDTH + CARD_GAP, bottomRowTop,
                    class_2561.method_43471("config.jalvavan.vanilla.section.redstone"));
        } else {
            int centeredBottomLeft = panelLeft + (PANEL_WIDTH / 2) - (CARD_WIDTH / 2);
            int bottomRowTop = panelTop + 56 + CARD_HEIGHT + CARD_GAP;
            drawCardTitle(context, centeredBottomLeft, bottomRowTop,
                    class_2561.method_43471("config.jalvavan.vanilla.section.redstone"));
        }

        // The shortcut line is rebuilt each frame from the current key bindings, so a rebound key
        // shows up without reopening the screen. It is centered at panelTop + 164, between the
        // second row and the footer.
        method_35719(context, this.field_22793,
                getShortcutText().method_30937(),
                panelLeft + PANEL_WIDTH / 2,
                panelTop + PANEL_HEIGHT - 46,
                0xFFD4B086);
    }

    /**
     * Layers are drawn back to front. First a full-window gradient tint, then a shadow offset by 4
     * px, the panel gradient, its 1 px border, a header gradient down to +40, and a thin divider
     * at +44. Each step paints over the previous one.
     */
    public void method_25420(class_4587 context) {
        method_25296(context, 0, 0, this.field_22789, this.field_22790, 0x5A140C08, 0xB02E1408);
        method_25294(context, panelLeft + 4, panelTop + 4, panelLeft + PANEL_WIDTH + 4, panelTop + PANEL_HEIGHT + 4, 0x50000000);
        method_25296(context, panelLeft, panelTop, panelLeft + PANEL_WIDTH, panelTop + PANEL_HEIGHT, 0xF02C1710, 0xF0140B08);
        drawPanelBorder(context, panelLeft, panelTop, PANEL_WIDTH, PANEL_HEIGHT, 0xFF8F5E31);
        method_25296(context, panelLeft + 1, panelTop + 1, panelLeft + PANEL_WIDTH - 1, panelTop + 40, 0x883E2414, 0x222A150D);
        method_25294(context, panelLeft + 18, panelTop + 44, panelLeft + PANEL_WIDTH - 18, panelTop + 45, 0x66F0B86F);

        int leftColumnLeft = panelLeft + PANEL_PADDING;
        int rightColumnLeft = leftColumnLeft + CARD_WIDTH + CARD_GAP;
        int centeredBottomLeft = panelLeft + (PANEL_WIDTH / 2) - (CARD_WIDTH / 2);
        int firstRowTop = panelTop + 56;
        int secondRowTop = firstRowTop + CARD_HEIGHT + CARD_GAP;
        drawCard(context, leftColumnLeft, firstRowTop, 0xB214322A, 0xB00D241F, 0xFF57B79A);
        drawCard(context, rightColumnLeft, firstRowTop, 0xB12A2347, 0xB019142E, 0xFFA094FF);
        // The card colors here pair with the titles drawn in method_25394. The redstone card uses
        // the same colors whether it sits in the right column or the centered one.
        if (this.copperTorchAvailable) {
            drawCard(context, leftColumnLeft, secondRowTop, 0xB24A2D18, 0xB02B190E, 0xFFD18E54);
            drawCard(context, rightColumnLeft, secondRowTop, 0xB248181B, 0xB0290D10, 0xFFD66464);
        } else {
            drawCard(context, centeredBottomLeft, secondRowTop, 0xB248181B, 0xB0290D10, 0xFFD66464);
        }
    }

    private void drawHeader(class_4587 context) {
        int centerX = panelLeft + PANEL_WIDTH / 2;
        method_35719(context, this.field_22793, this.field_22785.method_30937(), centerX, panelTop + 15, 0xFFFFF2E3);
        method_35719(context, this.field_22793,
                class_2561.method_43471("config.jalvavan.vanilla.subtitle").method_30937(),
                centerX,
                panelTop + 29,
                0xFFDAB187);
        // Two icons are on the left at +18 and +38, and two mirror them from the right edge at -58
        // and -38. Each is 18 wide, leaving a 2 px gap.
        drawTorchTexture(context, TORCH_TEXTURE, panelLeft + 18, panelTop + 11);
        drawTorchTexture(context, SOUL_TORCH_TEXTURE, panelLeft + 38, panelTop + 11);
        drawTorchTexture(context, COPPER_TORCH_TEXTURE, panelLeft + PANEL_WIDTH - 58, panelTop + 11);
        drawTorchTexture(context, REDSTONE_TORCH_TEXTURE, panelLeft + PANEL_WIDTH - 38, panelTop + 11);
    }

    /**
     * Binds the texture to slot 0, resets the shader color to opaque white so no earlier tint
     * carries over, and enables default blending so the icon's transparent pixels stay
     * transparent. It then draws the full 16x16 image stretched to 18x18.
     */
    private void drawTorchTexture(class_4587 context, class_2960 texture, int left, int top) {
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        method_25293(context, left, top, HEADER_ICON_SIZE, HEADER_ICON_SIZE, 0.0f, 0.0f,
                ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE, ICON_TEXTURE_SIZE);
    }

    private void drawCard(class_4587 context, int cardLeft, int cardTop, int topColor, int bottomColor, int borderColor) {
        method_25296(context, cardLeft, cardTop, cardLeft + CARD_WIDTH, cardTop + CARD_HEIGHT, topColor, bottomColor);
        drawPanelBorder(context, cardLeft, cardTop, CARD_WIDTH, CARD_HEIGHT, borderColor);
        // Faint divider line under the card title, inset like the button so the two share edges.
        method_25294(context, cardLeft + CARD_BUTTON_INSET, cardTop + 14, cardLeft + CARD_WIDTH - CARD_BUTTON_INSET, cardTop + 15, 0x33FFF1DE);
    }

    private void drawCardTitle(class_4587 context, int cardLeft, int cardTop, class_2561 title) {
        // The title is centered horizontally on the card and drawn 5 px below its top edge.
        method_35719(context, this.field_22793, title.method_30937(), cardLeft + CARD_WIDTH / 2, cardTop + 5, 0xFFFFE7D0);
    }

    /**
     * Draws four 1 px rectangles along the inside edges of the box. The bottom and right lines sit
     * at height - 1 and width - 1 so the border stays within the given size.
     */
    private void drawPanelBorder(class_4587 context, int left, int top, int width, int height, int color) {
        method_25294(context, left, top, left + width, top + 1, color);
        method_25294(context, left, top + height - 1, left + width, top + height, color);
        method_25294(context, left, top, left + 1, top + height, color);
        method_25294(context, left + width - 1, top, left + width, top + height, color);
    }

    private class_2561 getShortcutText() {
        class_2561 placeKey = getKeyText("key.jalvavan.place_torch");
        class_2561 configKey = getKeyText("key.jalvavan.open_config");
        // The two key names fill the placeholders of the translated shortcuts string, in
        // place-then-config order.
        return class_2561.method_43469("config.jalvavan.vanilla.shortcuts", placeKey, configKey);
    }

    private static class_2561 getKeyText(String keyName) {
        return class_304.method_1419(keyName).get();
    }

    private static class_2561 getFallbackButtonText() {
        return JalvaVanConfigManager.getConfig().isFootFallbackEnabled()
                ? class_2561.method_43471("options.on")
                : class_2561.method_43471("options.off");
    }

    private static class_2561 getTorchPriorityButtonText() {
        return JalvaVanConfigManager.getConfig().isPreferSoulTorchesFirst()
                ? class_2561.method_43471("config.jalvavan.value.soul_first")
                : class_2561.method_43471("config.jalvavan.value.normal_first");
    }

    private static class_2561 getRedstoneTorchesButtonText() {
        return JalvaVanConfigManager.getConfig().isRedstoneTorchesEnabled()
                ? class_2561.method_43471("options.on")
                : class_2561.method_43471("options.off");
    }

    private static class_2561 getCopperTorchesButtonText() {
        // Shows a locked value instead of on or off when the running game has no copper torch
        // support, rather than reporting the config flag.
        if (!TorchSupport.isCopperTorchAvailable()) {
            return class_2561.method_43471("config.jalvavan.value.version_locked");
        }
        return JalvaVanConfigManager.getConfig().isCopperTorchesEnabled()
                ? class_2561.method_43471("options.on")
                : class_2561.method_43471("options.off");
    }

    @Override
    public void method_25419() {
        // Closing reopens the parent screen, which may be null. If field_22787 is null, the call
        // does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }
}
