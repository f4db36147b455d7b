package com.talvaro.saas.customer.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        // The literal text "null" also counts as empty.
        return str == null || str.length() == 0 || str.equals("null");
    }


    /**
     * 脱敏银行卡,只显示前4位和后4位
     *
     * @param bankCardNum 银行卡号
     * @return 脱敏后的银行卡号
     */
    public static String mdBankCard(String bankCardNum) {
        // Needs at least 4 characters; the middle is always four fixed groups, e.g.
        // "6222021234567890" gives "6222 **** **** **** 7890".
        return bankCardNum.substring(0, 4) + " **** **** **** " + bankCardNum.substring(bankCardNum.length() - 4);
    }


    /**
     * 返回后4位银行卡
     *
     * @param bankCardNum 银行卡号
     * @return 尾号加后4位
     */
    public static String endBankCard(String bankCardNum) {
        return "尾号" + bankCardNum.substring(bankCardNum.length() - 4);
    }

    /**
     * 脱敏手机号,只显示前三位和后四位
     *
     * @param phone 手机号
     * @return 脱敏后的手机号
     */
    public static String getMdPhone(String phone) {
        // Needs at least 4 characters, e.g. "12345678901" gives "123****8901".
        String mdPhone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        return mdPhone;
    }
}
