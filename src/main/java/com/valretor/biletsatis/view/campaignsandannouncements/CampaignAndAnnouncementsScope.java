/*
 * Dagger scope annotation with runtime retention; bindings marked with it are shared within one
 * scoped component.
 */
package com.valretor.biletsatis.view.campaignsandannouncements;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CampaignAndAnnouncementsScope {
}
