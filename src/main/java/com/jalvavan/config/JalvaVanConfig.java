/*
 * Holds torch-related on/off settings with plain getters and setters, and normalize turns the
 * string torchPriorityOrder into the soul-first flag and then clears it.
 */
package com.jalvavan.config;

public final class JalvaVanConfig {
	private boolean footFallbackEnabled = true;
	private boolean preferSoulTorchesFirst = false;
	private boolean copperTorchesEnabled = true;
	private boolean redstoneTorchesEnabled = false;
	/**
	 * No setter writes this field, and normalize reads it once and then clears it.
	 */
	@SuppressWarnings("unused")
	private String torchPriorityOrder;

	public boolean isFootFallbackEnabled() {
		return this.footFallbackEnabled;
	}

	public void setFootFallbackEnabled(boolean enabled) {
		this.footFallbackEnabled = enabled;
	}

	public boolean isPreferSoulTorchesFirst() {
		return this.preferSoulTorchesFirst;
	}

	public void setPreferSoulTorchesFirst(boolean preferred) {
		this.preferSoulTorchesFirst = preferred;
	}

	public boolean isCopperTorchesEnabled() {
		return this.copperTorchesEnabled;
	}

	public void setCopperTorchesEnabled(boolean enabled) {
		this.copperTorchesEnabled = enabled;
	}

	public boolean isRedstoneTorchesEnabled() {
		return this.redstoneTorchesEnabled;
	}

	public void setRedstoneTorchesEnabled(boolean enabled) {
		this.redstoneTorchesEnabled = enabled;
	}

	public void normalize() {
		// A value starting with SOUL_ sets the flag, while null or any other value leaves it
		// unchanged, so this never turns the flag off.
		if (this.torchPriorityOrder != null && this.torchPriorityOrder.startsWith("SOUL_")) {
			this.preferSoulTorchesFirst = true;
		}

		// Cleared in every case, so calling normalize again changes nothing.
		this.torchPriorityOrder = null;
	}
}
