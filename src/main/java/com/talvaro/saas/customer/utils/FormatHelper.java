/*
 * Formats phone-number strings for display through a static Companion instance: one method masks
 * the middle digits and the other inserts spaces. Both return an empty string for null or empty
 * input and do no checks on which characters the string holds.
 */
package com.talvaro.saas.customer.utils;

import android.text.TextUtils;

public final class FormatHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Keeps the first three and last four characters and puts "****" between them whatever the
         * length, so "13812345678" becomes "138****5678"; strings shorter than 7 are returned
         * unchanged.
         */
        public final String formatPhone(String str) {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            if (str == null) {
                str = "";
            }
            if (str.length() < 7) {
                return str;
            }
            String substring = str.substring(0, 3);
            String substring2 = str.substring(str.length() - 4, str.length());
            return substring + "****" + substring2;
        }

        /**
         * Splits the string as 3, 4 and the rest: "13812345678" becomes "138 1234 5678", "12345"
         * becomes "123 45", and three characters or fewer come back unchanged.
         */
        public final String formatPhone2Gap(String str) {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            int length = str.length();
            if (length <= 3) {
                return str;
            }
            if (length <= 7) {
                StringBuilder sb = new StringBuilder();
                String substring = str.substring(0, 3);
                sb.append(substring);
                sb.append(' ');
                String substring2 = str.substring(3);
                sb.append(substring2);
                return sb.toString();
            }
            StringBuilder sb2 = new StringBuilder();
            String substring3 = str.substring(0, 3);
            sb2.append(substring3);
            sb2.append(' ');
            String substring4 = str.substring(3, 7);
            sb2.append(substring4);
            sb2.append(' ');
            String substring5 = str.substring(7);
            sb2.append(substring5);
            return sb2.toString();
        }
    }
}
