/*
 * Bottom sheet with male, female and close options. Picking an option reports it to an optional
 * listener as a code and a label. Each option dismisses the sheet before reporting: male gives 1
 * and "男", female gives 2 and "女", and close reports nothing. onCreate runs the base setup and
 * then init().
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;

/**
 * 性别选择
 */
public final class GenderSelectDialog extends BaseBottomSheetDialog {

    /**
     * When null, tapping an option only dismisses the sheet.
     */
    private OnGenderSelectListener onGenderSelectListener;

    public GenderSelectDialog(Context context) {
        super(context, R.layout.custom_sex);
    }

    /**
     * Dismisses first, then reports code 1 with the label "男".
     */
    static final void onMaleClick(GenderSelectDialog dialog, View view) {
        dialog.dismiss();
        OnGenderSelectListener onGenderSelectListener = dialog.onGenderSelectListener;
        if (onGenderSelectListener != null) {
            onGenderSelectListener.onGenderSelect(1, "男");
        }
    }

    /**
     * Dismisses first, then reports code 2 with the label "女".
     */
    static final void onFemaleClick(GenderSelectDialog dialog, View view) {
        dialog.dismiss();
        OnGenderSelectListener onGenderSelectListener = dialog.onGenderSelectListener;
        if (onGenderSelectListener != null) {
            onGenderSelectListener.onGenderSelect(2, "女");
        }
    }

    static final void onCloseClick(GenderSelectDialog dialog, View view) {
        dialog.dismiss();
    }

    public final OnGenderSelectListener getOnGenderSelectListener() {
        return this.onGenderSelectListener;
    }

    @Override
    public void initListeners() {
        TextView tvMale = (TextView) findViewById(R.id.tvBoy);
        tvMale.setOnClickListener(view -> onMaleClick(this, view));
        TextView tvFemale = (TextView) findViewById(R.id.tvGirl);
        tvFemale.setOnClickListener(view -> onFemaleClick(this, view));
        TextView btnCancel = (TextView) findViewById(R.id.ivClose);
        btnCancel.setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The listener is read at tap time, so it can be set at any point before the user taps.
     */
    public final void setOnGenderSelectListener(OnGenderSelectListener onGenderSelectListener) {
        this.onGenderSelectListener = onGenderSelectListener;
    }
}
