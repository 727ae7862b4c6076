/*
 * Stand-in for the Crashlytics core kit (no registry serves it): holds the "disabled" setting
 * the app gives; nothing is reported to a server either way.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public String toString() {
        return disabled ? "CrashlyticsCore(disabled)" : "CrashlyticsCore(enabled)";
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
