/*
 * Shows a slider-puzzle captcha dialog and connects its callbacks to the network layer. When the
 * dialog asks for a puzzle, getCaptcha is called and its result is handed back through the
 * dialog's CallBackListener; when it submits an answer, captchaCheck is called the same way. When
 * the dialog reports a final result string, that string goes to the caller's
 * OnBlockPuzzleVerifyListener. All outcomes flow through these callbacks, and a null context shows
 * no dialog.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;
import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;

public final class BlockPuzzleVerifyHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void showPuzzle(Context context, OnBlockPuzzleVerifyListener onBlockPuzzleVerifyListener) {
            if (context == null) {
                return;
            }
            BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(context);
            blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                @Override
                public void checkCode(double value, String param, BlockPuzzleDialog.CallBackListener callBackListener) {
                    AppNetHelper2.Companion.getInstance().captchaCheck(param, new ResultCallback<CaptchaCheckIt>() {
                        @Override
                        public void onFail(int code, String errorMsg, CaptchaCheckIt it) {
                            if (callBackListener != null) {
                                // A failed check is reported as false with no payload. Unlike a
                                // failed getCaptcha, the error message is not shown to the user
                                // here.
                                callBackListener.checkCaptchaResult(false, null);
                            }
                        }

                        @Override
                        public void onSuccess(CaptchaCheckIt it) {
                            if (callBackListener != null) {
                                callBackListener.checkCaptchaResult(true, it);
                            }
                        }

                        @Override
                        public void onStart() {
                        }
                    });
                }

                @Override
                public void getCaptchaCode(String param, BlockPuzzleDialog.CallBackListener callBackListener) {
                    // Fetches puzzle data for the dialog; on success the CaptchaGetIt is passed
                    // straight back to the dialog.
                    AppNetHelper2.Companion.getInstance().getCaptcha(param, new ResultCallback<CaptchaGetIt>() {
                        @Override
                        public void onFail(int code, String errorMsg, CaptchaGetIt it) {
                            callBackListener.getCaptchaResult(false, null);
                            // On failure the dialog is told false first, then the server message
                            // is shown as a toast using the same context.
                            ToastHelper.Companion.showToastCustom(context, errorMsg);
                        }

                        @Override
                        public void onSuccess(CaptchaGetIt it) {
                            callBackListener.getCaptchaResult(true, it);
                        }

                        @Override
                        public void onStart() {
                        }
                    });
                }

                @Override
                public void onResultsClick(String result) {
                    // With a null listener the result string is discarded.
                    if (onBlockPuzzleVerifyListener != null) {
                        onBlockPuzzleVerifyListener.onVerifySuccess(result);
                    }
                }
            });
            blockPuzzleDialog.show();
        }
    }
}
