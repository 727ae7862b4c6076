/*
 * Serializable email address with a use type and preference flags.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class EmailModel implements Serializable {
    public Boolean markedForSendingRezInfo;
    public Boolean preferred;
    public String email;
    public String emailUseType;

    /**
     * Both flags and the use type stay null.
     */
    public EmailModel(String email) {
        this.email = email;
    }
}
