package com.talvaro.saas.customer.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Input rules for phone numbers and passwords.
 */
public final class VerificationRuleUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 6 to 16 visible ASCII characters: letters, digits and symbols, no spaces or Chinese. */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");

    private VerificationRuleUtil() {
    }

    public static boolean isPhoneNo(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** A filter that drops Chinese characters from what is typed. */
    public static InputFilter getInputFilterNoChinese() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        };
    }

    /** The edit text's filters with the given one added. */
    public static InputFilter[] addInputFiltersAll(InputFilter filter, EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = filter;
        return all;
    }
}
