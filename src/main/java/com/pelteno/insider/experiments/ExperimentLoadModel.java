/*
 * One stored experiment row: its ids, the app version it belongs to, whether it is active, and the
 * objects JSON text as it was received.
 */
package com.pelteno.insider.experiments;

public class ExperimentLoadModel {

    private int experimentId;
    private int variantId;
    private String appVersion;
    private boolean active;
    private String receivedExperiment;

    public int getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(int experimentId) {
        this.experimentId = experimentId;
    }

    public int getVariantId() {
        return variantId;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getReceivedExperiment() {
        return receivedExperiment;
    }

    public void setReceivedExperiment(String receivedExperiment) {
        this.receivedExperiment = receivedExperiment;
    }
}
