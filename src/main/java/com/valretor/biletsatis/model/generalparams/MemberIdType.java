/*
 * Kinds of member identifier: phone, email or identity number.
 */
package com.valretor.biletsatis.model.generalparams;

public enum MemberIdType {
    PHONE, EMAIL, IDENTITY
}
