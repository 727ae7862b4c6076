/*
 * Request body for a password reset by membership id, optionally naming the email address to use.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.member.EmailModel;

public class ForgotPasswordRequest {
    private String memberShipId;
    private EmailModel targetEmail;

    /**
     * Leaves targetEmail null.
     */
    public ForgotPasswordRequest(String memberShipId) {
        this.memberShipId = memberShipId;
    }

    public ForgotPasswordRequest(String memberShipId, EmailModel targetEmail) {
        this.memberShipId = memberShipId;
        this.targetEmail = targetEmail;
    }

}
