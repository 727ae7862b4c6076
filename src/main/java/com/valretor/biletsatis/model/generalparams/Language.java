/*
 * Language option with a display name, a code, a default flag and a right-to-left flag.
 */
package com.valretor.biletsatis.model.generalparams;

public class Language {
    public String name;
    public boolean defaultLanguage;
    public boolean rtl;
    public String code;
}
