/*
 * One analytics event kept by AnalyticsLoader until Analytics is ready to record it. The one-argument
 * form has no segmentation (null), a count of 1 and no sale amount.
 */
package com.pelteno.insider.models;

import java.util.Map;

public class Event {

    private String event;
    private Map<String, String> segmentation;
    private int count;
    private double saleAmount;

    public Event(String event) {
        this(event, null, 1, 0);
    }

    public Event(String event, Map<String, String> segmentation, int count, double saleAmount) {
        this.event = event;
        this.segmentation = segmentation;
        this.count = count;
        this.saleAmount = saleAmount;
    }

    public String getEvent() {
        return event;
    }

    public Map<String, String> getSegmentation() {
        return segmentation;
    }

    public int getCount() {
        return count;
    }

    public double getSaleAmount() {
        return saleAmount;
    }
}
