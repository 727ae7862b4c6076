/*
 * Checks the application object that Robolectric creates. Its dependency component resolves a
 * country by id and the bus exists. A member and login credentials are then put in the component's
 * caches. The app reports a logged-in member whose name is split over two lines, and logout
 * empties both caches.
 */
package com.valretor.biletsatis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.valretor.biletsatis.internal.di.component.ApplicationComponent;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.request.LoginRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValreTorApplicationTest {

    @Test
    public void startsWithItsGraphAndLogoutClearsTheStoredMember() {
        ValreTorApplication app = (ValreTorApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getApplicationComponent();
        assertNotNull(component.countryUtils().findCountryById("AF"));
        assertNotNull(app.getRxBus());

        // Only the nested given name and surname are filled. Every other member field keeps Gson's
        // default.
        MemberModel member = new Gson().fromJson(
                "{\"memberProfile\":{\"memberName\":{\"givenName\":\"Ada\",\"surname\":\"Lovelace\"}}}", MemberModel.class);
        component.memberCache().put(member);
        component.loginCredentinalsCache().put(new LoginRequest("5551234567", "1234"));
        assertTrue(app.isMemberLogin());
        // The given name and the surname are joined by a line break.
        assertEquals("Ada\nLovelace", app.getMemberName());

        // Logout has to clear both caches, not just the member. The three checks below cover the
        // login flag, the member and the credentials.
        app.logout();

        assertFalse(app.isMemberLogin());
        assertNull(app.getMember());
        try {
            // An empty credentials cache throws Resources.NotFoundException instead of returning
            // null. Reaching the next line means the credentials survived logout.
            component.loginCredentinalsCache().get();
            throw new AssertionError("credentials are still cached");
        } catch (Resources.NotFoundException expected) {
        }
    }
}
