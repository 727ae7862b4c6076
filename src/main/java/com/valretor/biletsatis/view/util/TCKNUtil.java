package com.valretor.biletsatis.view.util;

import timber.log.Timber;

public class TCKNUtil {
    public static boolean isValidTckn(String NumberIdentity) {

        try {
            if (NumberIdentity.length() == 11 && NumberIdentity.charAt(0) != '0') {
                int oddSum = 0;
                int evenSum = 0;


                for (int i = 0; i < 9; i++) {
                    int digit = Integer.valueOf(NumberIdentity.substring(i, i + 1));
                    if (i % 2 == 0) {
                        evenSum += digit;
                    } else {
                        oddSum += digit;
                    }
                }
                int digit_10 = (oddSum + evenSum + Integer.valueOf(NumberIdentity.substring(9, 10))) % 10;
                if (NumberIdentity.substring(10).equals(String.valueOf(digit_10))) {

                    // keep the remainder non-negative when evenSum * 7 < oddSum
                    int digit_11 = ((evenSum * 7 - oddSum) % 10 + 10) % 10;

                    return NumberIdentity.substring(9, 10).equals(String.valueOf(digit_11));
                }


            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return false;

    }
}
