/*
 * One view change of an experiment variant: which view (viewId, viewType "TextView", "ImageView" or
 * "Button") gets which text, colours, image, size and style, and whether clicks on it are tracked.
 */
package com.pelteno.insider.experiments;

/**
 * Plain holder with no validation: an unset int reads 0, an unset boolean false and an unset
 * string null, so callers cannot tell an absent field from those values.
 */
public class ExperimentModel {

    /**
     * Together with variantId it ties this view change to the experiment and variant it came from,
     * the same pair of ids an ExperimentLoadModel row carries.
     */
    private int experimentId;
    private int variantId;
    /**
     * Integer id of the view to change; viewType names its kind as a string.
     */
    private int viewId;
    private String viewType;
    /**
     * Text, colour and image strings are kept exactly as set; nothing here parses or checks them.
     */
    private String text;
    private String textColor;
    private String backgroundColor;
    private String imageSource;
    /**
     * A plain int with no unit conversion here; 0 is also what an unset size reads.
     */
    private int textSize;
    private boolean italic;
    private boolean bold;
    private boolean track;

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

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isTrack() {
        return track;
    }

    public void setTrack(boolean track) {
        this.track = track;
    }
}
