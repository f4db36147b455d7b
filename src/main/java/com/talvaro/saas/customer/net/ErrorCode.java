/*
 * Defines the integer result codes of server responses as named compile-time constants, alongside
 * one eagerly created ErrorCode instance. CodeAndMsgKt.getCodeString uses most of them as switch
 * labels to choose a string resource.
 */
package com.talvaro.saas.customer.net;

/**
 * Final with a private constructor, so INSTANCE is the only object and no subclass can exist.
 */
public final class ErrorCode {
    /**
     * As static final primitives with constant initialisers, these values are copied into each
     * class that uses them at compile time, so changing one requires recompiling its users,
     * including CodeAndMsgKt.
     */
    public static final int ACCOUNT_IS_DISABLED = 1161;
    public static final int ACCOUNT_NOT_EXIST = 1004;
    public static final int ACCOUNT_NOT_REGISTER = 1016;
    public static final int ADDRESS_ID_DOES_NOT_EXIST = 1020;
    /**
     * Has no case in getCodeString, like RECHARGE_FAILED, so the text shown for it comes from the
     * server message.
     */
    public static final int APP_VERSION_HAS_EXPIRED = 2333;
    public static final int AUTH_LOGIN_PASSWORD = 1022;
    public static final int BALANCE_IS_NOT_ENOUGH = 1127;
    public static final int CANCEL_ORDER_FAIL = 1130;
    public static final int CLIENT_TYPE_PARAMS_ERROR = 1146;
    /**
     * The only negative code; it must stay distinct from CODE_SUCCESS (0) and every other value,
     * since duplicate labels in the getCodeString switch stop it compiling.
     */
    public static final int CODE_1 = -1;
    public static final int CODE_1159 = 1159;
    public static final int CODE_ERROR = 1002;
    public static final int CODE_EXPIRED = 1001;
    /**
     * Zero has no case in getCodeString, so a success code passed there falls through to the
     * server message.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int COURIER_ID_IS_NULL = 1148;
    public static final int COURIER_INFO_IS_NOTEXIXTS = 1149;
    public static final int CREATE_EMAIL_IS_EXSITS = 1145;
    public static final int DEAL_PWD_NULL = 1155;
    public static final int DISTANCE_OUT_OF_RANGE = 1157;
    public static final int EMAIL_CREATE_IS_NULL = 1144;
    public static final int EMAIL_IS_OLD = 1136;
    public static final int EMAIL_MODIFY_IS_NULL = 1135;
    public static final int EMAIL_NOT_MATCH = 1122;
    public static final int FILE_LARGE = 1118;
    public static final int FILE_UPLOAD_ERROR = 1156;
    public static final int GRADER_PARAMS_ERROR = 1142;
    public static final int INVALID_CLIENT_TYPE = 1003;
    /**
     * 401 and 14401 are separate codes; only 401 has a resource mapping in getCodeString, so 14401
     * returns the server message.
     */
    public static final int INVALID_TAKEN = 401;
    public static final int INVALID_TAKEN_Too = 14401;
    /**
     * Created when the class initialises; the constants need no instance and are read statically.
     */
    public static final ErrorCode INSTANCE = new ErrorCode();
    public static final int NICK_NAME_IS_NULL = 1143;
    public static final int ORDER_COURIER_ORDER_NOT_MATCH = 1105;
    public static final int ORDER_NOT_FOUND = 1111;
    public static final int ORDER_ORDER_NOT_FOUND = 1107;
    public static final int ORDER_PICKUP_TIME = 1112;
    public static final int ORDER_RECEIVED_CODE = 1108;
    public static final int ORDER_STATUS_NOT_MATCH = 1110;
    public static final int PARAMS_IS_NULL = 1000;
    public static final int PASSWORD_LENGTH = 1006;
    public static final int PASSWORD_NOT_MATCH = 1007;
    public static final int PAY_ERROR = 1131;
    public static final int PAY_FAIL = 1134;
    public static final int PAY_PAID = 1132;
    public static final int PAY_SUCCESS = 1133;
    public static final int PHONE_HAS_REGISTER = 1008;
    public static final int PHONE_IS_EXSITS = 1139;
    public static final int PHONE_IS_NULL = 1138;
    public static final int PHONE_PWD_NULL = 1005;
    public static final int PWD_MODIFY_IS_NULL = 1009;
    public static final int RECHARGE_FAILED = 2405;
    public static final int SMS_CODE_NULL = 1137;
    public static final int SSN_LENGTH = 1125;
    public static final int SSN_NOT_MATCH = 1124;
    public static final int SYSTEM_EXCEPTION = 2000;
    public static final int TRADE_SECRET_ERROR = 1120;
    public static final int TRADE_SECRET_LENGTH = 1121;
    public static final int TRADE_SECRET_NO_EQUAL = 1126;
    public static final int UNKNOWN_ERROR = 2001;
    public static final int UPLOAD_IMG_IS_NULL = 1141;
    public static final int USER_COURIER_NOT_FOUND = 1015;
    public static final int USER_REGION_NOT_SUPPORT = 1017;
    public static final int UUID_IS_NULL = 1152;
    public static final int VEHICLE_CHOOSE_IS_NULL = 1147;
    public static final int VEHICLE_ID_IS_NULL = 1150;
    public static final int VEHICLE_INFO_IS_NOTEXIXTS = 1151;
    public static final int WITHDRAWAL_FAIL = 1128;
    public static final int WORD_OFF_FAILED = 1154;

    private ErrorCode() {
    }
}
