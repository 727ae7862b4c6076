/*
 * Record of one campaign or announcement, read through the Firebase Realtime Database mapper, with
 * Long start and end times.
 */
package com.valretor.biletsatis.model.campaignsandannouncements;

import com.google.firebase.database.IgnoreExtraProperties;

import java.io.Serializable;

/**
 * IgnoreExtraProperties makes the Firebase mapper drop stored keys that have no matching field
 * instead of warning about them.
 */
@IgnoreExtraProperties
public class CampaignAndAnnouncementModel implements Serializable {
    public Long startDate;
    public Long endDate;
    public String imageUrl;
    public String content;
    public String title;
    public String description;
    public Integer order;
}
