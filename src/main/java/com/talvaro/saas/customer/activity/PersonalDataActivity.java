/*
 * Shows and edits the signed-in customer's profile: avatar, nickname, gender, phone and account
 * id. loadData creates the presenter and asks it for the profile, and the presenter answers
 * through the IPersonalDataView callbacks, which fill the rows and cache the nickname and raw
 * phone. Each field is edited a different way: the nickname comes back as an activity result,
 * gender and avatar go straight to the presenter, and a phone change opens a verification screen.
 * Logout clears the token and returns to login whether the server call succeeds or fails.
 */
package com.talvaro.saas.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.CustomerInfoRequestBean;
import com.talvaro.saas.customer.bean.CustomerUpdateBean;
import com.talvaro.saas.customer.databinding.ActivityPersonalDataBinding;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.dialog.OnGenderSelectListener;
import com.talvaro.saas.customer.glide.GlideHelper;
import com.talvaro.saas.customer.glide.ImageLoaderV4;
import com.talvaro.saas.customer.iview.IPersonalDataView;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.order.camera.ImgHelper;
import com.talvaro.saas.customer.order.camera.OnNewImageSelectListener;
import com.talvaro.saas.customer.presenter.PersonalDataPresenter;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.CopyUtil;
import com.talvaro.saas.customer.utils.StringUtils;

// 个人信息
public class PersonalDataActivity extends ProductBaseActivity<ActivityPersonalDataBinding>
        implements IPersonalDataView {

    // 昵称
    private String nickName;
    // 手机号
    private String phone;

    /**
     * Created in initView, so it is null until loadData has run; every handler below depends on
     * it.
     */
    private PersonalDataPresenter mPresenter;
    /**
     * Set in getLayoutId and used as the image-loading context inside the avatar callback.
     */
    private Activity activity = null;

    @Override
    public int getLayoutId() {
        activity = this;
        return R.layout.activity_personal_data;
    }

    @Override
    public void loadData() {
        // The presenter must be created and attached before customerInfo is called, or the request
        // would have no view to report to.
        super.loadData();
        bindingView.commonTitleView.setTitle(getString(R.string.personal_data_title));
        initView();
        mPresenter.customerInfo();
    }

    private void initView() {
        mPresenter = new PersonalDataPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the profile when the activity is brought back, for example after a phone change.
        // This assumes loadData has already created the presenter.
        mPresenter.customerInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            // Request code 1 matches the nickname editor started in onPersonalDataNameClick.
            if (requestCode == 1) {
                String name = data.getStringExtra("name");
                if (name != null) {
                    // Only the cache and label are updated here, so the presenter is not called
                    // with the new name.
                    nickName = name;
                    bindingView.activityPersonalDataName.mTvRightTop.setText(name);
                }
            }
        }
    }

    public void onPersonalDataHeadClick(View view) {
        showDialogForHead();
    }

    // 输入昵称
    public void onPersonalDataNameClick(View view) {
        Intent intent = new Intent(this, UpdateNameActivity.class);
        if (!TextUtils.isEmpty(nickName)) {
            // The extra is left out when no nickname is cached yet, so the editor opens with its
            // own default.
            intent.putExtra("nickName", nickName);
        }
        startActivityForResult(intent, 1);
    }

    // 选择性别
    public void onPersonalDataSexClick(View view) {
        DialogHelper.Companion.showGenderSelectDialog(mContext, new OnGenderSelectListener() {
            @Override
            public void onGenderSelect(int genderType, String genderName) {
                onSexItemClick(genderName, genderType);
            }
        });
    }

    // 修改手机号
    public void onPersonalDataPhoneClick(View view) {
        DialogHelper.Companion.showCommonTitlePatternDialog(mContext, "更换手机号",
                "请问是否要更换当前手机号？", "取消", "去验证",
                new OnCommonDialogListener() {
                    @Override
                    public void onRightBtnClick() {
                        Intent intent = new Intent(mContext, VerifyCodeTransitionActivity.class);
                        // phone stays null until customerInfoSuccess has stored a non-empty
                        // number.
                        intent.putExtra("phoneNum", phone);
                        intent.putExtra("type", SendSmsType.Personal.getType());
                        startActivity(intent);
                    }
                });
    }

    public void onPersonalDataLogoutClick(View view) {
        DialogHelper.Companion.showCommonTitlePatternDialog(mContext, "退出登录",
                "确定要退出登录？", "取消", "确定",
                new OnCommonDialogListener() {
                    @Override
                    public void onRightBtnClick() {
                        mPresenter.customerLogout();
                    }
                });
    }

    // 复制id
    public void onMyIdCopyClick(View view) {
        CopyUtil.copy(mContext, bindingView.myIdTextView.getText().toString());
    }


    @Override
    public void customerInfoSuccess(CustomerInfoRequestBean bean) {
        // Fields missing from the response leave the current labels unchanged, so an empty
        // nickname or avatar does not blank the row.
        if (bean == null) {
            return;
        }
        nickName = bean.getNickName();
        if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
            GlideHelper.display(bindingView.activityPersonalDataHeadIv, bean.getAvatarUrl(),
                    359, R.mipmap.saas_icon_def_head_img);
        }
        if (!TextUtils.isEmpty(bean.getNickName())) {
            bindingView.activityPersonalDataName.setRightTopText(bean.getNickName());
        }
        // Gender 0 leaves the row unset, 1 shows 男, and any other non-zero code shows 女.
        if (bean.getGenderType() != 0) {
            bindingView.activityPersonalDataSex.setRightTopText(bean.getGenderType() == 1 ? "男" : "女");
        }
        if (!TextUtils.isEmpty(bean.getPhone())) {
            // The raw number is kept for the verification screen, while the row shows the masked
            // form from getMdPhone.
            phone = bean.getPhone();
            bindingView.activityPersonalDataPhone.setRightTopText(StringUtils.getMdPhone(phone));
        }
        // Set without an empty check, unlike the other fields.
        bindingView.myIdTextView.setText(bean.getAccountNo());
    }

    @Override
    public void customerUpdateSuccess() {

    }

    @Override
    public void customerLogoutSuccess() {
        // Clearing the token before opening login means the next screen starts with no session,
        // and finish removes this screen from the back stack.
        BaseRuntimeData.Companion.getInstance().clearToken();
        goToPage(LoginActivity.class);
        finish();
    }

    @Override
    public void customerLogoutFail() {
        BaseRuntimeData.Companion.getInstance().clearToken();
        goToPage(LoginActivity.class);
        finish();
    }


    private void onSexItemClick(String gender, int genderCode) {
        // The label changes before the request is sent, and a failed update does not change it
        // back.
        bindingView.activityPersonalDataSex.mTvRightTop.setText(gender);
        CustomerUpdateBean bean = new CustomerUpdateBean();
        // The code is sent as text. For example, code 2 becomes "2".
        bean.setGenderType(String.valueOf(genderCode));
        mPresenter.customerUpdate(bean);
    }

    // 跳到 “输入验证码” 界面
    private void sendVerifyCode(String captchaVerification) {
        Intent intent = new Intent(PersonalDataActivity.this, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", phone);
        intent.putExtra("captchaVerification", captchaVerification);
        intent.putExtra("type", SendSmsType.Personal.getType());
        startActivity(intent);
    }

    private void showDialogForHead() {
        ImgHelper.Companion.showImageDialog(this,
                new OnNewImageSelectListener() {
                    @Override
                    public void onResult(Bitmap bitmap, String path) {
                        // The image is shown locally from the picked path right away, before the
                        // upload started by updateAvatar finishes.
                        ImageLoaderV4.getInstance().displayRoundImage(activity, path,
                                bindingView.activityPersonalDataHeadIv, 100);
                        mPresenter.updateAvatar(path);
                    }
                });
    }
}
