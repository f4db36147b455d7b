/*
 * Lets the user change their name: the field is prefilled from the "nickName" extra, a counter and
 * the save button follow the typed text, and saving sends the name to the server. On success the
 * new name goes back to the caller under the "name" extra with RESULT_OK and the screen closes. On
 * failure the server's message is shown and the user stays to retry.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.base.ITextWatcherListener;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.view.CommonNewBtnView;
import com.talvaro.saas.customer.view.LineEditText;

/**
 * 修改姓名界面
 */
public final class UpdateNameActivity extends BaseKotlinActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        initActivities();
    }

    @Override
    public void initTitle() {
        CommonTitleView titleView = findViewById(R.id.commonTitleView);
        titleView.setTitle(getString(R.string.personal_data_change_name));
    }

    @Override
    public void initViews() {
        final CommonNewBtnView commonNewBtnView = findViewById(R.id.commonNewBtnView);
        // Stays disabled until the watcher sees at least one character.
        commonNewBtnView.setBtnEnabled(false);
        final LineEditText nameEditText = findViewById(R.id.nameEditText);
        nameEditText.addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final TextView lengthView = findViewById(R.id.lengthTextView);
                // The counter shows the current length over 100, so "Ana" gives "3/100"; a null
                // sequence counts as empty.
                lengthView.setText(new StringBuilder().append((null == s ? "" : s.toString()).length()).append("/100").toString());
                final CommonNewBtnView commonNewBtnView = findViewById(R.id.commonNewBtnView);
                // Any non-empty text, even whitespace only, enables saving.
                commonNewBtnView.setBtnEnabled(0 < (null == s ? "" : s.toString()).length());
            }
        });

        // A missing or empty extra becomes an empty string, so setText and the length check below
        // never see null.
        String name = getIntent().getStringExtra("nickName");
        if (TextUtils.isEmpty(name)) name = "";

        // The watcher is attached above, before this text is set, so the prefilled name can update
        // the counter and button.
        nameEditText.setText(name);
        // Put the cursor at the end of the prefilled name
        if (!TextUtils.isEmpty(name)) nameEditText.setSelection(name.length());
    }

    @Override
    public void initListeners() {
        final CommonNewBtnView commonNewBtnView = findViewById(R.id.commonNewBtnView);
        commonNewBtnView.setBtnClickListener(v -> updateNickName());
    }

    private void updateNickName() {

        final LineEditText nameEditText = findViewById(R.id.nameEditText);
        // The text is captured once here, so the value returned to the caller is the same one that
        // was sent.
        final String nickname = null == nameEditText.getText() ? null : nameEditText.getText().toString();
        AppNetHelper2.Companion.getInstance().updateNickName(nickname, new ResultCallback<String>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(String s) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                final Intent intent = new Intent();
                // Returned under "name", not the "nickName" key this screen reads.
                intent.putExtra("name", nickname);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(int code, String error, String traceId) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // The error text shown is the one passed in by the server callback.
                ToastHelper.Companion.showToastCustom(getContext(), error);
            }
        });
    }
}
