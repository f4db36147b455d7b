package com.talvaro.saas.customer.net;

import android.content.Context;

import com.talvaro.saas.customer.R;


/**
 * Maps server result codes to localized messages, with the server text as the fallback.
 */
public final class CodeAndMsgKt {

    public static final Context getCtx() {
        return BaseRuntimeData.Companion.getInstance().getCtx();
    }

    /**
     * Returns "" when no context is set yet (before BaseRuntimeData.init) or when the lookup
     * yields null.
     */
    public static final String getString(int strId) {
        String string;
        Context context = getCtx();
        return (context == null || (string = context.getString(strId)) == null) ? "" : string;
    }

    /**
     * Returns the localized text for a known code, otherwise msg. For example, getCodeString(1004,
     * "x") gives the ACCOUNT_NOT_EXIST string and getCodeString(9999, "x") gives "x". Codes
     * declared in ErrorCode but missing here (0, 2333, 14401, 2405) also return msg.
     */
    public static final String getCodeString(int code, String msg) {
        String codeString;
        switch (code) {
            case 1107:
                codeString = getString(R.string.ORDER_ORDER_NOT_FOUND);
                break;
            case 1108:
                codeString = getString(R.string.ORDER_RECEIVED_CODE);
                break;
            case 2000:
                codeString = getString(R.string.SYSTEM_EXCEPTION);
                break;
            case 2001:
                codeString = getString(R.string.UNKNOWN_ERROR);
                break;
            // -1 is matched like any server code and has its own string.
            case -1:
                codeString = getString(R.string.CODE_1);
                break;
            case 401:
                codeString = getString(R.string.INVALID_TAKEN);
                break;
            case 1020:
                codeString = getString(R.string.ADDRESS_ID_DOES_NOT_EXIST);
                break;
            case 1022:
                codeString = getString(R.string.AUTH_LOGIN_PASSWORD);
                break;
            case 1105:
                codeString = getString(R.string.ORDER_COURIER_ORDER_NOT_MATCH);
                break;
            case 1118:
                codeString = getString(R.string.FILE_LARGE);
                break;
            case 1159:
                codeString = getString(R.string.CODE_1159);
                break;
            case 1161:
                codeString = getString(R.string.ACCOUNT_IS_DISABLED);
                break;
            case 1141:
                codeString = getString(R.string.UPLOAD_IMG_IS_NULL);
                break;
            case 1142:
                codeString = getString(R.string.GRADER_PARAMS_ERROR);
                break;
            case 1143:
                codeString = getString(R.string.NICK_NAME_IS_NULL);
                break;
            case 1144:
                codeString = getString(R.string.EMAIL_CREATE_IS_NULL);
                break;
            case 1145:
                codeString = getString(R.string.CREATE_EMAIL_IS_EXSITS);
                break;
            case 1146:
                codeString = getString(R.string.CLIENT_TYPE_PARAMS_ERROR);
                break;
            case 1147:
                codeString = getString(R.string.VEHICLE_CHOOSE_IS_NULL);
                break;
            case 1148:
                codeString = getString(R.string.COURIER_ID_IS_NULL);
                break;
            case 1149:
                codeString = getString(R.string.COURIER_INFO_IS_NOTEXIXTS);
                break;
            case 1150:
                codeString = getString(R.string.VEHICLE_ID_IS_NULL);
                break;
            case 1151:
                codeString = getString(R.string.VEHICLE_INFO_IS_NOTEXIXTS);
                break;
            case 1152:
                codeString = getString(R.string.UUID_IS_NULL);
                break;
            case 1000:
                codeString = getString(R.string.PARAMS_IS_NULL);
                break;
            case 1001:
                codeString = getString(R.string.CODE_EXPIRED);
                break;
            case 1002:
                codeString = getString(R.string.CODE_ERROR);
                break;
            case 1003:
                codeString = getString(R.string.INVALID_CLIENT_TYPE);
                break;
            case 1004:
                codeString = getString(R.string.ACCOUNT_NOT_EXIST);
                break;
            case 1005:
                codeString = getString(R.string.PHONE_PWD_NULL);
                break;
            case 1006:
                codeString = getString(R.string.PASSWORD_LENGTH);
                break;
            case 1007:
                codeString = getString(R.string.PASSWORD_NOT_MATCH);
                break;
            case 1008:
                codeString = getString(R.string.PHONE_HAS_REGISTER);
                break;
            case 1009:
                codeString = getString(R.string.PWD_MODIFY_IS_NULL);
                break;
            case 1015:
                codeString = getString(R.string.USER_COURIER_NOT_FOUND);
                break;
            case 1016:
                codeString = getString(R.string.ACCOUNT_NOT_REGISTER);
                break;
            case 1017:
                codeString = getString(R.string.USER_REGION_NOT_SUPPORT);
                break;
            case 1110:
                codeString = getString(R.string.ORDER_STATUS_NOT_MATCH);
                break;
            case 1111:
                codeString = getString(R.string.ORDER_NOT_FOUND);
                break;
            case 1112:
                codeString = getString(R.string.ORDER_PICKUP_TIME);
                break;
            case 1120:
                codeString = getString(R.string.TRADE_SECRET_ERROR);
                break;
            case 1121:
                codeString = getString(R.string.TRADE_SECRET_LENGTH);
                break;
            case 1122:
                codeString = getString(R.string.EMAIL_NOT_MATCH);
                break;
            case 1124:
                codeString = getString(R.string.SSN_NOT_MATCH);
                break;
            case 1125:
                codeString = getString(R.string.SSN_LENGTH);
                break;
            case 1126:
                codeString = getString(R.string.TRADE_SECRET_NO_EQUAL);
                break;
            case 1127:
                codeString = getString(R.string.BALANCE_IS_NOT_ENOUGH);
                break;
            case 1128:
                codeString = getString(R.string.WITHDRAWAL_FAIL);
                break;
            case 1130:
                codeString = getString(R.string.CANCEL_ORDER_FAIL);
                break;
            case 1131:
                codeString = getString(R.string.PAY_ERROR);
                break;
            case 1132:
                codeString = getString(R.string.PAY_PAID);
                break;
            case 1133:
                codeString = getString(R.string.PAY_SUCCESS);
                break;
            case 1134:
                codeString = getString(R.string.PAY_FAIL);
                break;
            case 1135:
                codeString = getString(R.string.EMAIL_MODIFY_IS_NULL);
                break;
            case 1136:
                codeString = getString(R.string.EMAIL_IS_OLD);
                break;
            case 1137:
                codeString = getString(R.string.SMS_CODE_NULL);
                break;
            case 1138:
                codeString = getString(R.string.PHONE_IS_NULL);
                break;
            case 1139:
                codeString = getString(R.string.PHONE_IS_EXSITS);
                break;
            case 1154:
                codeString = getString(R.string.WORD_OFF_FAILED);
                break;
            case 1155:
                codeString = getString(R.string.DEAL_PWD_NULL);
                break;
            case 1156:
                codeString = getString(R.string.FILE_UPLOAD_ERROR);
                break;
            case 1157:
                codeString = getString(R.string.DISTANCE_OUT_OF_RANGE);
                break;
            // An unmapped code leaves codeString empty, which sends the result to msg below.
            default:
                codeString = "";
                break;
        }
        // codeString is also empty for a known code when getString returns "", for example before
        // init. In that case msg is used too.
        if (!(codeString.length() == 0)) {
            // Localized text containing this phrase is suppressed. The result is then "", not the
            // server msg.
            if (!codeString.contains("该订单已经取消")) {
                return codeString;
            }
            msg = "";
        }
        return msg;
    }
}
