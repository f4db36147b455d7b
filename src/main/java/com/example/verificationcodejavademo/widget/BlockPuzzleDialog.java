/*
 * Runs one slider-captcha round per puzzle. The dialog holds the token and AES key of the puzzle
 * on screen, and the DragImageView reports the released position, which check turns into the
 * encrypted request. All network work is left to the OnResultsListener, which answers each
 * getCaptchaCode and checkCode call through the CallBackListener it is given. Without a listener,
 * nothing is loaded or checked.
 */
package com.example.verificationcodejavademo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Window;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;
import com.google.gson.JsonObject;
import com.talvaro.saas.customer.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Slider-puzzle captcha ("blockPuzzle"). show() asks for a puzzle through
 * OnResultsListener.getCaptchaCode; letting the piece go sends the AES-encrypted point through
 * checkCode. A passed check closes the dialog and hands captchaVerification to onResultsClick; a
 * failed one slides the piece back and loads a new puzzle.
 */
public class BlockPuzzleDialog extends Dialog {
    private final DragImageView dragView;
    private OnResultsListener onResultsListener;
    /**
     * Set together just before setUp. The view reports a release only after setUp, so check always
     * encrypts with the current puzzle's token and key.
     */
    private String token;
    private String secretKey;

    public interface OnResultsListener {
        /**
         * value is the released x, already in original-image pixels; param is the JSON body built
         * by check.
         */
        void checkCode(double value, String param, CallBackListener callBackListener);

        void getCaptchaCode(String param, CallBackListener callBackListener);

        void onResultsClick(String result);
    }

    public interface CallBackListener {
        void checkCaptchaResult(boolean success, CaptchaCheckIt captchaCheckIt);

        void getCaptchaResult(boolean success, CaptchaGetIt captchaGetIt);
    }

    /**
     * One instance serves both request kinds, and both paths touch views, so the listener must
     * call back on the main thread.
     */
    private final CallBackListener callBackListener = new CallBackListener() {
        @Override
        public void checkCaptchaResult(boolean success, CaptchaCheckIt it) {
            // Only a successful call whose body also says result true counts as a pass; a failed
            // call, a null body or result false all go to the retry branch.
            if (success && it != null && it.getResult()) {
                dismiss();
                if (onResultsListener != null) {
                    onResultsListener.onResultsClick(it.getCaptchaVerification());
                }
            } else {
                // A token allows one check: a failed one needs a new puzzle.
                dragView.fail();
                loadCaptcha();
            }
        }

        @Override
        public void getCaptchaResult(boolean success, CaptchaGetIt it) {
            // Without a puzzle there is nothing to drag, so a failed load closes the dialog
            // instead of retrying.
            if (!success || it == null) {
                dismiss();
                return;
            }
            token = it.getToken();
            secretKey = it.getSecretKey();
            // setUp puts the slider back to 0 and unlocks it, so after a failed check the new
            // puzzle can be dragged again.
            dragView.setUp(decode(it.getOriginalImageBase64()), decode(it.getJigsawImageBase64()));
        }
    };

    public BlockPuzzleDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_block_puzzle);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        dragView = findViewById(R.id.dragView);
        dragView.setOnDragListener(this::check);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    public void show() {
        super.show();
        // Each show fetches a fresh puzzle after the window is up, so reopening the dialog does
        // not reuse an old token.
        loadCaptcha();
    }

    private void loadCaptcha() {
        JsonObject params = new JsonObject();
        params.addProperty("captchaType", "blockPuzzle");
        if (onResultsListener != null) {
            onResultsListener.getCaptchaCode(params.toString(), callBackListener);
        }
    }

    /**
     * Sends the piece's position x (original-image pixels) as pointJson = Base64(AES(secretKey,
     * {"x":x,"y":5.0})).
     */
    private void check(double x) {
        JsonObject point = new JsonObject();
        point.addProperty("x", x);
        // y is always sent as 5.0 and only x varies. For example, a release at 131.5 encrypts
        // {"x":131.5,"y":5.0}.
        point.addProperty("y", 5.0);
        JsonObject params = new JsonObject();
        params.addProperty("captchaType", "blockPuzzle");
        params.addProperty("token", token);
        params.addProperty("pointJson", encrypt(point.toString(), secretKey));
        if (onResultsListener != null) {
            onResultsListener.checkCode(x, params.toString(), callBackListener);
        }
    }

    /** AES/ECB/PKCS5Padding with the captcha's secret key, Base64 without line breaks. */
    private static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES needs the key's UTF-8 bytes to be 16, 24 or 32 long; any other length makes init
            // throw.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Rethrown unchecked, so a bad key or a missing cipher stops the caller instead of
            // sending an empty pointJson.
            throw new IllegalStateException(e);
        }
    }

    private static Bitmap decode(String base64) {
        // decodeByteArray returns null when the decoded bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
