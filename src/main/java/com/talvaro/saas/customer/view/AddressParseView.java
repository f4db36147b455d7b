/*
 * Text box for smart address recognition. Two paste buttons and an auto-fill on focus put
 * clipboard text into the box. The last pasted text is kept in PrefHelper, so the same clipboard
 * text fills itself in only once. The recognize button sends the trimmed text to addressAnalyzing
 * with a loading dialog. The result is shown in a dialog, and only its right button passes the
 * address to OnAddressParseViewListener.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.listener.OnAddressParseViewListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.CopyUtil;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.ToastHelper;

/**
 * Smart address paste: a pasted or typed block of text is sent for recognition, the result is
 * shown for confirmation, and a confirmed address goes to OnAddressParseViewListener.
 */
public final class AddressParseView extends BaseKotlinRelativeLayout {
    private OnAddressParseViewListener onAddressParseViewListener;

    public AddressParseView(Context context) {
        super(context);
        init();
    }

    public AddressParseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.address_parse_view;
    }

    @Override
    public void initListeners() {
        // Both paste buttons end in the same pasteContent call.
        _$_findCachedViewById(R.id.pasteBtn).setOnClickListener(new AddressParseClickListener(this, 0));
        _$_findCachedViewById(R.id.clearBtn).setOnClickListener(new AddressParseClickListener(this, 1));
        _$_findCachedViewById(R.id.pasteBtn2).setOnClickListener(new AddressParseClickListener(this, 2));
        _$_findCachedViewById(R.id.recognizeBtn).setOnClickListener(new AddressParseClickListener(this, 3));
        EditText contentEditText = (EditText) _$_findCachedViewById(R.id.contentEditText);
        // Gaining focus with an empty box may fill it from the clipboard; see
        // onContentFocusChange.
        contentEditText.setOnFocusChangeListener((v, hasFocus) -> onContentFocusChange(this, v, hasFocus));
        // After each change the counter shows the length as "n/200". The limit itself is not
        // enforced here.
        contentEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ((TextView) _$_findCachedViewById(R.id.maxNumTextView)).setText(s.length() + "/200");
            }
        });
    }

    private EditText getContentEditText() {
        return (EditText) _$_findCachedViewById(R.id.contentEditText);
    }

    /**
     * Puts the clipboard text into the box and remembers it as the last pasted text.
     */
    private void pasteContent() {
        String content = CopyUtil.getPasteContent();
        if (TextUtils.isEmpty(content)) {
            // An empty clipboard shows a toast and leaves the box untouched.
            ToastHelper.Companion.showToastCustom(getContext(), "剪切板暂无内容");
            return;
        }
        // Recorded before filling, so the focus auto-fill will not paste this same text again.
        PrefHelper.Companion.setLastPasteContent(content);
        getContentEditText().setText(content);
        // Moves the cursor to the end of the pasted text.
        getContentEditText().setSelection(getContentEditText().length());
    }

    public static void onPasteButtonClick(AddressParseView view, View clickedView) {
        view.pasteContent();
    }

    public static void onPasteButton2Click(AddressParseView view, View clickedView) {
        view.pasteContent();
    }

    public static void onClearContentClick(AddressParseView view, View clickedView) {
        // Setting empty text also fires the watcher, so the counter returns to "0/200".
        view.getContentEditText().setText("");
    }

    /**
     * On focus with an empty box, clipboard text that was not pasted before is filled in.
     */
    public static void onContentFocusChange(AddressParseView view, View focusView, boolean hasFocus) {
        // Acts only when focus is gained and the box is empty, so typed text is never replaced.
        if (!hasFocus || view.getContentEditText().length() > 0) {
            return;
        }
        String content = CopyUtil.getPasteContent();
        // Compared with the last pasted text, so unchanged clipboard content fills in only once.
        // The paste buttons skip this check and always paste.
        if (!TextUtils.isEmpty(content) && !content.equals(PrefHelper.Companion.getLastPasteContent())) {
            view.pasteContent();
        }
    }

    public static void onRecognizeButtonClick(AddressParseView view, View clickedView) {
        // Trimmed, so text of only spaces counts as empty: a toast is shown and no request is
        // sent.
        String content = view.getContentEditText().getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.Companion.showToastCustom(view.getContext(), "请输入或粘贴地址信息");
            return;
        }
        AppNetHelper2.Companion.getInstance().addressAnalyzing(content, new ResultCallback<LocalAddressInfo>() {
            @Override
            public void onStart() {
                // The loading dialog opened here is closed in both onSuccess and onFail.
                LoadingDialogHelper.Companion.getInstance().showLoading(view.getContext());
            }

            @Override
            public void onSuccess(LocalAddressInfo localAddressInfo) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // The listener receives the address only when the dialog's right button is tapped.
                // Any other way of leaving the dialog drops the result.
                DialogHelper.Companion.showAddressParseResultDialog(view.getContext(), localAddressInfo, new OnCommonDialogListener() {
                    @Override
                    public void onRightBtnClick() {
                        if (view.onAddressParseViewListener != null) {
                            view.onAddressParseViewListener.onSuccess(localAddressInfo);
                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String errorMsg, LocalAddressInfo localAddressInfo) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // ToastHelper skips a null or empty message, so a failure without a message only
                // closes the loading dialog.
                ToastHelper.Companion.showToastCustom(view.getContext(), errorMsg);
            }
        });
    }

    public final void setOnAddressParseViewListener(OnAddressParseViewListener onAddressParseViewListener) {
        this.onAddressParseViewListener = onAddressParseViewListener;
    }
}
