/*
 * Static string helpers; the private constructor keeps the class from being instantiated.
 */
package com.valretor.biletsatis.view.util;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * Lowercases everything, then uppercases the first character: "hELLO" becomes "Hello".
     */
    public static String firstLetterCapital(String string) {
        string = string.toLowerCase();
        if (string.isEmpty()) {
            return string;
        }
        return String.format("%s%s", string.substring(0, 1).toUpperCase(), string.substring(1));
    }

    /**
     * Returns uppercase initials, e.g. ("ada", "kay") gives "AK"; an empty argument throws.
     */
    public static String getFirstAndSurnameFirstLetter(String first, String surname) {
        return String.format("%s%s", first.substring(0, 1).toUpperCase(), surname.substring(0, 1).toUpperCase());
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
