/*
 * A serializable code with its description; only getCode reads the code, and nothing here sets
 * either field.
 */
package com.valretor.biletsatis.model.generalparams;

import java.io.Serializable;

public class PassengerSpecialPurposeCode implements Serializable {
    private String code;
    public String description;

    public String getCode() {
        return code;
    }
}
