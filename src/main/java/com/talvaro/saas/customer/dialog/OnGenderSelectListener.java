/*
 * Callback base for a gender choice, passing its code and display text.
 */
package com.talvaro.saas.customer.dialog;

public class OnGenderSelectListener {
    public void onGenderSelect(int gender, String genderText) {
    }
}
