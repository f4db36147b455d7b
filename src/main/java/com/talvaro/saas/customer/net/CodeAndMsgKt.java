/*
 * Turns a numeric server result code into user-facing text from the app's string resources,
 * falling back to the server's own message. getCodeString maps each known ErrorCode value to a
 * string resource and resolves it with the context held by the BaseRuntimeData singleton. When no
 * resource text comes back, because the code is unmapped or no context is set, it returns the
 * server message instead. Resource text that contains a fixed marker substring gives an empty
 * result rather than being shown or replaced by the server message.
 */
package com.talvaro.saas.customer.net;

import android.content.Context;

import com.talvaro.saas.customer.R;


/**
 * Has no instance state; each call reads the context afresh from the BaseRuntimeData singleton, so
 * results follow whatever context was set last.
 */
public final class CodeAndMsgKt {

    /**
     * Returns null until BaseRuntimeData.init or setCtx has stored a context, so callers must
     * allow for that.
     */
    public static final Context getCtx() {
        return BaseRuntimeData.Companion.getInstance().getCtx();
    }

    public static final String getString(int strId) {
        String string;
        Context context = getCtx();
        // Yields "" when no context is set, which getCodeString treats the same as an unmapped
        // code; an id missing from the resources still makes Context.getString throw
        // Resources.NotFoundException.
        return (context == null || (string = context.getString(strId)) == null) ? "" : string;
    }

    /**
     * Works in two steps: a switch picks the resource for the code, then the text found decides
     * between itself, the server message and an empty string. Each case label is an ErrorCode
     * constant, so those constants must stay compile-time ints with distinct values or this switch
     * stops compiling.
     */
    public static final String getCodeString(int code, String msg) {
        String codeString;
        switch (code) {
            // Cases are in no numeric order; each pairs a constant with the R.string entry of the
            // same name, so a new code needs a constant, a string resource and a case here.
            case ErrorCode.ORDER_ORDER_NOT_FOUND:
                codeString = getString(R.string.ORDER_ORDER_NOT_FOUND);
                break;
            case ErrorCode.ORDER_RECEIVED_CODE:
                codeString = getString(R.string.ORDER_RECEIVED_CODE);
                break;
            case ErrorCode.SYSTEM_EXCEPTION:
                codeString = getString(R.string.SYSTEM_EXCEPTION);
                break;
            case ErrorCode.UNKNOWN_ERROR:
                codeString = getString(R.string.UNKNOWN_ERROR);
                break;
            // CODE_1 is -1, so this negative code is mapped as well.
            case ErrorCode.CODE_1:
                codeString = getString(R.string.CODE_1);
                break;
            // Only INVALID_TAKEN (401) is mapped; INVALID_TAKEN_Too (14401) has no case and falls
            // to default.
            case ErrorCode.INVALID_TAKEN:
                codeString = getString(R.string.INVALID_TAKEN);
                break;
            case ErrorCode.ADDRESS_ID_DOES_NOT_EXIST:
                codeString = getString(R.string.ADDRESS_ID_DOES_NOT_EXIST);
                break;
            case ErrorCode.AUTH_LOGIN_PASSWORD:
                codeString = getString(R.string.AUTH_LOGIN_PASSWORD);
                break;
            case ErrorCode.ORDER_COURIER_ORDER_NOT_MATCH:
                codeString = getString(R.string.ORDER_COURIER_ORDER_NOT_MATCH);
                break;
            case ErrorCode.FILE_LARGE:
                codeString = getString(R.string.FILE_LARGE);
                break;
            case ErrorCode.CODE_1159:
                codeString = getString(R.string.CODE_1159);
                break;
            case ErrorCode.ACCOUNT_IS_DISABLED:
                codeString = getString(R.string.ACCOUNT_IS_DISABLED);
                break;
            case ErrorCode.UPLOAD_IMG_IS_NULL:
                codeString = getString(R.string.UPLOAD_IMG_IS_NULL);
                break;
            case ErrorCode.GRADER_PARAMS_ERROR:
                codeString = getString(R.string.GRADER_PARAMS_ERROR);
                break;
            case ErrorCode.NICK_NAME_IS_NULL:
                codeString = getString(R.string.NICK_NAME_IS_NULL);
                break;
            case ErrorCode.EMAIL_CREATE_IS_NULL:
                codeString = getString(R.string.EMAIL_CREATE_IS_NULL);
                break;
            case ErrorCode.CREATE_EMAIL_IS_EXSITS:
                codeString = getString(R.string.CREATE_EMAIL_IS_EXSITS);
                break;
            case ErrorCode.CLIENT_TYPE_PARAMS_ERROR:
                codeString = getString(R.string.CLIENT_TYPE_PARAMS_ERROR);
                break;
            case ErrorCode.VEHICLE_CHOOSE_IS_NULL:
                codeString = getString(R.string.VEHICLE_CHOOSE_IS_NULL);
                break;
            case ErrorCode.COURIER_ID_IS_NULL:
                codeString = getString(R.string.COURIER_ID_IS_NULL);
                break;
            case ErrorCode.COURIER_INFO_IS_NOTEXIXTS:
                codeString = getString(R.string.COURIER_INFO_IS_NOTEXIXTS);
                break;
            case ErrorCode.VEHICLE_ID_IS_NULL:
                codeString = getString(R.string.VEHICLE_ID_IS_NULL);
                break;
            case ErrorCode.VEHICLE_INFO_IS_NOTEXIXTS:
                codeString = getString(R.string.VEHICLE_INFO_IS_NOTEXIXTS);
                break;
            case ErrorCode.UUID_IS_NULL:
                codeString = getString(R.string.UUID_IS_NULL);
                break;
            case ErrorCode.PARAMS_IS_NULL:
                codeString = getString(R.string.PARAMS_IS_NULL);
                break;
            case ErrorCode.CODE_EXPIRED:
                codeString = getString(R.string.CODE_EXPIRED);
                break;
            case ErrorCode.CODE_ERROR:
                codeString = getString(R.string.CODE_ERROR);
                break;
            case ErrorCode.INVALID_CLIENT_TYPE:
                codeString = getString(R.string.INVALID_CLIENT_TYPE);
                break;
            case ErrorCode.ACCOUNT_NOT_EXIST:
                codeString = getString(R.string.ACCOUNT_NOT_EXIST);
                break;
            case ErrorCode.PHONE_PWD_NULL:
                codeString = getString(R.string.PHONE_PWD_NULL);
                break;
            case ErrorCode.PASSWORD_LENGTH:
                codeString = getString(R.string.PASSWORD_LENGTH);
                break;
            case ErrorCode.PASSWORD_NOT_MATCH:
                codeString = getString(R.string.PASSWORD_NOT_MATCH);
                break;
            case ErrorCode.PHONE_HAS_REGISTER:
                codeString = getString(R.string.PHONE_HAS_REGISTER);
                break;
            case ErrorCode.PWD_MODIFY_IS_NULL:
                codeString = getString(R.string.PWD_MODIFY_IS_NULL);
                break;
            case ErrorCode.USER_COURIER_NOT_FOUND:
                codeString = getString(R.string.USER_COURIER_NOT_FOUND);
                break;
            case ErrorCode.ACCOUNT_NOT_REGISTER:
                codeString = getString(R.string.ACCOUNT_NOT_REGISTER);
                break;
            case ErrorCode.USER_REGION_NOT_SUPPORT:
                codeString = getString(R.string.USER_REGION_NOT_SUPPORT);
                break;
            case ErrorCode.ORDER_STATUS_NOT_MATCH:
                codeString = getString(R.string.ORDER_STATUS_NOT_MATCH);
                break;
            case ErrorCode.ORDER_NOT_FOUND:
                codeString = getString(R.string.ORDER_NOT_FOUND);
                break;
            case ErrorCode.ORDER_PICKUP_TIME:
                codeString = getString(R.string.ORDER_PICKUP_TIME);
                break;
            case ErrorCode.TRADE_SECRET_ERROR:
                codeString = getString(R.string.TRADE_SECRET_ERROR);
                break;
            case ErrorCode.TRADE_SECRET_LENGTH:
                codeString = getString(R.string.TRADE_SECRET_LENGTH);
                break;
            case ErrorCode.EMAIL_NOT_MATCH:
                codeString = getString(R.string.EMAIL_NOT_MATCH);
                break;
            case ErrorCode.SSN_NOT_MATCH:
                codeString = getString(R.string.SSN_NOT_MATCH);
                break;
            case ErrorCode.SSN_LENGTH:
                codeString = getString(R.string.SSN_LENGTH);
                break;
            case ErrorCode.TRADE_SECRET_NO_EQUAL:
                codeString = getString(R.string.TRADE_SECRET_NO_EQUAL);
                break;
            case ErrorCode.BALANCE_IS_NOT_ENOUGH:
                codeString = getString(R.string.BALANCE_IS_NOT_ENOUGH);
                break;
            case ErrorCode.WITHDRAWAL_FAIL:
                codeString = getString(R.string.WITHDRAWAL_FAIL);
                break;
            case ErrorCode.CANCEL_ORDER_FAIL:
                codeString = getString(R.string.CANCEL_ORDER_FAIL);
                break;
            case ErrorCode.PAY_ERROR:
                codeString = getString(R.string.PAY_ERROR);
                break;
            case ErrorCode.PAY_PAID:
                codeString = getString(R.string.PAY_PAID);
                break;
            // PAY_SUCCESS (1133) is routed through here too, so even this code returns resource
            // text rather than msg.
            case ErrorCode.PAY_SUCCESS:
                codeString = getString(R.string.PAY_SUCCESS);
                break;
            case ErrorCode.PAY_FAIL:
                codeString = getString(R.string.PAY_FAIL);
                break;
            case ErrorCode.EMAIL_MODIFY_IS_NULL:
                codeString = getString(R.string.EMAIL_MODIFY_IS_NULL);
                break;
            case ErrorCode.EMAIL_IS_OLD:
                codeString = getString(R.string.EMAIL_IS_OLD);
                break;
            case ErrorCode.SMS_CODE_NULL:
                codeString = getString(R.string.SMS_CODE_NULL);
                break;
            case ErrorCode.PHONE_IS_NULL:
                codeString = getString(R.string.PHONE_IS_NULL);
                break;
            case ErrorCode.PHONE_IS_EXSITS:
                codeString = getString(R.string.PHONE_IS_EXSITS);
                break;
            case ErrorCode.WORD_OFF_FAILED:
                codeString = getString(R.string.WORD_OFF_FAILED);
                break;
            case ErrorCode.DEAL_PWD_NULL:
                codeString = getString(R.string.DEAL_PWD_NULL);
                break;
            case ErrorCode.FILE_UPLOAD_ERROR:
                codeString = getString(R.string.FILE_UPLOAD_ERROR);
                break;
            case ErrorCode.DISTANCE_OUT_OF_RANGE:
                codeString = getString(R.string.DISTANCE_OUT_OF_RANGE);
                break;
            // APP_VERSION_HAS_EXPIRED, CODE_SUCCESS, INVALID_TAKEN_Too, RECHARGE_FAILED and any
            // value outside ErrorCode land here; for example code 2333 gives "" and the method
            // returns msg unchanged.
            default:
                codeString = "";
                break;
        }
        // Non-empty resource text wins over msg. Without a context every lookup is "", so before
        // init the server's msg is returned for every code.
        if (!(codeString.length() == 0)) {
            // Text containing this fixed substring is suppressed: msg is cleared and the method
            // returns "", so a caller showing the result displays nothing.
            if (!codeString.contains("该订单已经取消")) {
                return codeString;
            }
            msg = "";
        }
        // Reached with the original msg for unmapped or unresolved codes, or with "" after the
        // suppression above; msg is never checked, so a null msg comes back as null.
        return msg;
    }
}
