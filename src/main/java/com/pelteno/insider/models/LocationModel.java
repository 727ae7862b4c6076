/*
 * Plain mutable holder for one stored geofence: an identifier, a centre point, a radius and int
 * flags for active and entered state. Until a setter runs, the fields keep Java defaults: 0, 0.0
 * and null. toString prints all six fields.
 */
package com.pelteno.insider.models;

public class LocationModel {


    private int mActive;
    private String mIdentifier;
    /**
     * Stored as an int rather than a boolean. InsiderPollService treats 1 as inside the fence and
     * 0 as outside, and any other value never triggers an enter or exit.
     */
    private int mIsEntered;
    /**
     * InsiderPollService compares this radius with Location.distanceTo, which measures in metres.
     */
    private int mRadius;
    private double mLatitude;
    private double mLongitude;

    public int getActive() {
        return mActive;
    }

    public void setActive(int mActive) {
        this.mActive = mActive;
    }


    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String iIdentifier) {
        mIdentifier = iIdentifier;
    }

    public int isEntered() {
        return mIsEntered;
    }

    public void setIsEntered(int isEntered) {
        mIsEntered = isEntered;
    }

    public int getRadius() {
        return mRadius;
    }

    public void setRadius(int iRadius) {
        mRadius = iRadius;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double iLatitude) {
        mLatitude = iLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double iLongitude) {
        mLongitude = iLongitude;
    }

    @Override
    public String toString() {
        return "LocationModel{" +
                "mIdentifier='" + mIdentifier + '\'' +
                ", mIsEntered=" + mIsEntered +
                ", mRadius=" + mRadius +
                ", mActive=" + mActive +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }
}
