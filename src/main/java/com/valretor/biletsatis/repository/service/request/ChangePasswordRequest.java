/*
 * Request body that pairs the member's profile with the new PIN; both fields are set once and are
 * not exposed.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.member.MemberModel;

public class ChangePasswordRequest {
    private MemberModel userProfile;
    private String newPin;

    public ChangePasswordRequest(MemberModel userProfile, String newPin) {
        this.userProfile = userProfile;
        this.newPin = newPin;
    }
}
