/*
 * Remark entry sheet: text comes in through setContent and goes out through the submit listener.
 * setContent may run before or after onCreate. It stores the text and writes it into the field
 * only once the EditText exists, and onCreate applies the stored text again. dismiss is overridden
 * so every close path, including submit and the close button, hides the soft keyboard first.
 */
package com.talvaro.saas.customer.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.KeyWordSoftInputManagerUtils;
import com.talvaro.saas.customer.view.SimpleTextWatcher;

/**
 * Order remark input at the bottom of the screen. Submitting hands the text to the save listener
 * and closes the dialog.
 */
public final class DialogForRemarks extends Dialog {

    public interface DialogItemClickListener {
        void onItemClick(String remark);
    }

    private final Activity activity;
    private DialogItemClickListener saveListener;
    /**
     * The last text passed to setContent; onCreate applies it again once the views exist.
     */
    private String content;

    public DialogForRemarks(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_remarks);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        EditText remarkEditText = findViewById(R.id.tip_edt);
        TextView lengthTextView = findViewById(R.id.tip_edt_length_text);
        remarkEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, for example 37/100; this watcher only reports
                // the length and never shortens the text.
                lengthTextView.setText(s.length() + "/100");
            }
        });
        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.submit).setOnClickListener(v -> {
            // The text is read and trimmed before dismiss, so surrounding spaces are dropped and a
            // blank entry is reported as an empty string.
            String remark = remarkEditText.getText().toString().trim();
            dismiss();
            if (saveListener != null) {
                saveListener.onItemClick(remark);
            }
        });
        // Applies text that was set before the dialog was created.
        setContent(content);
    }

    /**
     * Shows the current remark; before the dialog is created the text is kept and applied then.
     */
    public final void setContent(String content) {
        this.content = content;
        EditText remarkEditText = findViewById(R.id.tip_edt);
        // A null content leaves the field as it is; otherwise the cursor is placed after the last
        // character.
        if (remarkEditText != null && content != null) {
            remarkEditText.setText(content);
            remarkEditText.setSelection(remarkEditText.length());
        }
    }

    public final void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void dismiss() {
        // findViewById finds nothing before setContentView, so a dismiss before onCreate skips the
        // keyboard step.
        EditText remarkEditText = findViewById(R.id.tip_edt);
        if (remarkEditText != null) {
            KeyWordSoftInputManagerUtils.closeKeyBroad(activity, remarkEditText.getWindowToken());
        }
        super.dismiss();
    }
}
