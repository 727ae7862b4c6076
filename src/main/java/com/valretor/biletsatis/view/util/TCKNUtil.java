/*
 * Checks an 11-digit string with a non-zero first digit against two check-digit rules, returning
 * false on any mismatch or parse error.
 */
package com.valretor.biletsatis.view.util;

import timber.log.Timber;

public class TCKNUtil {
    public static boolean isValidTckn(String identityNumber) {

        // Non-digit characters make Integer.valueOf throw and null input throws on length(); both
        // are caught, logged, and yield false.
        try {
            if (identityNumber.length() == 11 && identityNumber.charAt(0) != '0') {
                int oddSum = 0;
                int evenSum = 0;


                // evenSum gathers the digits at indices 0, 2, 4, 6, 8 and oddSum those at 1, 3, 5,
                // 7.
                for (int i = 0; i < 9; i++) {
                    int digit = Integer.valueOf(identityNumber.substring(i, i + 1));
                    if (i % 2 == 0) {
                        evenSum += digit;
                    } else {
                        oddSum += digit;
                    }
                }
                // The last digit must equal the sum of the first ten digits modulo 10.
                int expectedEleventhDigit = (oddSum + evenSum + Integer.valueOf(identityNumber.substring(9, 10))) % 10;
                if (identityNumber.substring(10).equals(String.valueOf(expectedEleventhDigit))) {

                    // keep the remainder non-negative when evenSum * 7 < oddSum
                    int expectedTenthDigit = ((evenSum * 7 - oddSum) % 10 + 10) % 10;

                    // Example: evenSum 20 and oddSum 15 give (140 - 15) % 10 = 5, so the tenth
                    // digit must be 5.
                    return identityNumber.substring(9, 10).equals(String.valueOf(expectedTenthDigit));
                }


            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return false;

    }
}
