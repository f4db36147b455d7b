/*
 * No-op callback handing the puzzle verification result string to an overriding subclass.
 */
package com.talvaro.saas.customer.listener;

public class OnBlockPuzzleVerifyListener {
    /**
     * 验证成功，返回校验结果
     */
    public void onVerifySuccess(String result) {
    }
}
