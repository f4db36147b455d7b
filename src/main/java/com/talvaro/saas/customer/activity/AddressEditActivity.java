/*
 * Runs one screen for adding, editing or choosing a pickup or delivery address, with its behaviour
 * set by the int from read from the intent. getIntentData reads that mode and, for edit and select
 * modes, a stored address; initTitle and initViews then read both, so they depend on it having run
 * first. Text watchers, the map page callback and the address parse view all write into the shared
 * addressInfo, and each field change re-evaluates whether the confirm button is enabled. The
 * confirm button adds or edits the address on the server, or in select modes hands the result to
 * the one-shot listener held by AddressListenConfig, optionally saving it first.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.base.ITextWatcherListener;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.OnCommonTitleViewListener;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.listener.OnAddressParseViewListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.StringUtils;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.utils.VerificationRuleUtil;
import com.talvaro.saas.customer.view.AddressParseView;
import com.talvaro.saas.customer.view.CommonNewBtnView;

import java.util.List;

public final class AddressEditActivity extends BaseKotlinActivity {
    /**
     * Mode code taken from the "from" intent extra and compared against the getFrom values of
     * AddressFrom; when the extra is absent it defaults to the AddFromAddress value.
     */
    int from;

    /**
     * The address being built. Watchers, the map callback and the submit paths all read the field
     * through the activity, so replacing it in getIntentData is seen everywhere; a reference
     * cached before that would point at the discarded empty object.
     */
    LocalAddressInfo addressInfo = new LocalAddressInfo();

    /**
     * Sends addressInfo to the edit request. The loading dialog is shown in onStart and hidden on
     * both success and failure. Only EditFromAddress gets the pickup success text; every other
     * mode gets the delivery text.
     */
    private final void editAddress() {
        AppNetHelper2.Companion.getInstance().editAddress(addressInfo, new ResultCallback<Object>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(@Nullable Object obj) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (from == (AddressFrom.EditFromAddress.getFrom())) {
                    ToastHelper.Companion.showToastCustom(getContext(), "取件地址编辑成功");
                } else {
                    ToastHelper.Companion.showToastCustom(getContext(), "收件地址编辑成功");
                }
                // Finishing is posted 250 ms later on the main handler rather than called
                // directly, so the page stays on screen for that interval after the toast appears.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AddressEditActivity.this.finish();
                    }
                }, 250L);
            }

            @Override
            public void onFail(@NonNull String errorMsg) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
            }
        });
    }

    /**
     * Enabled only when location and addressDetail are non-empty and the phone passes isPhoneNo;
     * name and extension are ignored. For example, a map-picked location with an empty phone stays
     * disabled until a valid number is typed. addressDetail comes only from the map callback, not
     * from the detail text field, which writes addressExtra.
     */
    void freshBtnEnabled() {
        boolean enabled;
        if (!StringUtils.isEmpty(addressInfo.getLocation()) && !StringUtils.isEmpty(addressInfo.getAddressDetail()) && VerificationRuleUtil.isPhoneNo(addressInfo.getPhone())) {
            enabled = true;
        } else {
            enabled = false;
        }
        ((CommonNewBtnView) findViewById(R.id.commonNewBtnView)).setBtnEnabled(enabled);
    }

    /**
     * Runnables posted here run on the main thread whichever thread posts them; the watchers,
     * focus handlers and map callback all defer their UI work through it.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    private final void freshTitleBgView() {
        // Posts indexed runnable 4 with a 150 ms delay, after onCreate has already set the content
        // view.
        mHandler.postDelayed(new AddressEditIndexRunnable(this, 4), 150);
    }

    // Static entry points below are invoked by the indexed runnable, click and focus listener classes.
    public static void refreshTitleBgWidth(AddressEditActivity addressEditActivity) {
        doRefreshTitleBgWidth(addressEditActivity);
    }

    /**
     * Sizes the title background to the title text's measured width plus 3 dp, then shows it. At
     * density 3 with a 200 px title this gives 200 + 9 = 209 px. Before a measure pass
     * getMeasuredWidth returns 0, so running too early would leave the background just 3 dp wide.
     */
    private static final void doRefreshTitleBgWidth(AddressEditActivity activity) {
        int measuredWidth = ((TextView) activity.findViewById(R.id.pageTitleTextView)).getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = activity.findViewById(R.id.titleBaseBgView).getLayoutParams();
        layoutParams.width = ((int) Util.dip2px(activity.getContext(), 3.0f)) + measuredWidth;
        activity.findViewById(R.id.titleBaseBgView).setLayoutParams(layoutParams);
        activity.findViewById(R.id.titleBaseBgView).setVisibility(View.VISIBLE);
    }

    /**
     * Used by both select modes. If the save-to-address-book check is selected, the address is
     * first added on the server with type 1 for SelectFromAddress or 2 for SelectToAddress, and is
     * handed over only in onSuccess. Otherwise it is handed over at once. Both paths finish the
     * page, merge the extension into the phone, call the registered listener once and then clear
     * it.
     */
    private final void handleForSelect() {
        if (((ImageView) findViewById(R.id.addAddressCheckImageView)).isSelected()) {
            if (from == AddressFrom.SelectFromAddress.getFrom()) {
                addressInfo.setAddressType(1);
            } else if (from == AddressFrom.SelectToAddress.getFrom()) {
                addressInfo.setAddressType(2);
            }
            AppNetHelper2.Companion.getInstance().addAddress(addressInfo, new ResultCallback<Object>() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                }

                @Override
                public void onSuccess(@Nullable Object obj) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    if (from == (AddressFrom.SelectFromAddress.getFrom())) {
                        ToastHelper.Companion.showToastCustom(getContext(), "取件地址添加成功");
                    } else {
                        ToastHelper.Companion.showToastCustom(getContext(), "收件地址添加成功");
                    }
                    // finish only schedules the teardown, so addressInfo is still used below to
                    // build and deliver the result.
                    finish();
                    String phone = addressInfo.getPhone();
                    if (phone == null) {
                        phone = "";
                    }
                    String extension = addressInfo.getExtension();
                    // Merges the extension into the phone, e.g. phone "123" and extension "45"
                    // become "123,45". It is skipped when either part is empty or the phone
                    // already holds a comma, so the extension is never appended twice. This is the
                    // form that getIntentData splits apart again.
                    if (!TextUtils.isEmpty(extension) && !TextUtils.isEmpty(phone) && !phone.contains(",")) {
                        addressInfo.setPhone(phone + "," + extension);
                    }
                    // The listener lives in a shared singleton, so it is cleared right after the
                    // single call; a later page will not receive this result.
                    AddressListenConfig addressListenConfig = AddressListenConfig.INSTANCE;
                    OnAddressListener onAddressListener = addressListenConfig.getOnAddressListener();
                    if (onAddressListener != null) {
                        onAddressListener.onAddressGet(addressInfo);
                    }
                    if (addressListenConfig.getOnAddressListener() != null) {
                        addressListenConfig.setOnAddressListener(null);
                    }
                }

                @Override
                public void onFail(int code, @NonNull String errorMsg, @Nullable Object data) {
                    String str;
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    // Any code other than 3407 shows the server's message as a toast. 3407 shows a
                    // fixed single-button dialog whose text is chosen by from.
                    if (code != 3407) {
                        ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                        return;
                    }
                    if (from == (AddressFrom.SelectFromAddress.getFrom())) {
                        str = "取件地址簿最多添加50条，\n此次添加失败。";
                    } else {
                        str = "收件地址簿最多添加50条，\n此次添加失败。";
                    }
                    DialogHelper.Companion.showCommonPatternSingleBtnDialog(getContext(), str, "确定", new OnCommonDialogListener() {
                    });
                }
            });
            // Returns so the unsaved hand-over below does not also run while the request is still
            // pending.
            return;
        }
        // Unchecked path: no request is made; the same merge, hand-over and clearing steps as in
        // onSuccess run immediately.
        finish();
        String phone = addressInfo.getPhone();
        if (phone == null) {
            phone = "";
        }
        String extension = addressInfo.getExtension();
        if (!TextUtils.isEmpty(extension) && !TextUtils.isEmpty(phone) && !phone.contains(",")) {
            addressInfo.setPhone(phone + "," + extension);
        }
        AddressListenConfig addressListenConfig = AddressListenConfig.INSTANCE;
        OnAddressListener onAddressListener = addressListenConfig.getOnAddressListener();
        if (onAddressListener != null) {
            onAddressListener.onAddressGet(addressInfo);
        }
        if (addressListenConfig.getOnAddressListener() != null) {
            addressListenConfig.setOnAddressListener(null);
        }
    }

    public static void runSelectLocation(AddressEditActivity addressEditActivity) {
        doRunSelectLocation(addressEditActivity);
    }

    public static void toggleAddressCheck(AddressEditActivity addressEditActivity, View view) {
        doToggleAddressCheck(addressEditActivity, view);
    }

    private static final void doClearDetailAddressText(AddressEditActivity activity, View view) {
        ((AppCompatEditText) activity.findViewById(R.id.detailAddressEditText)).setText("");
    }

    public static void clearDetailAddressText(AddressEditActivity addressEditActivity, View view) {
        doClearDetailAddressText(addressEditActivity, view);
    }

    public static void clearBranchNumText(AddressEditActivity addressEditActivity, View view) {
        doClearBranchNumText(addressEditActivity, view);
    }

    private static final void doClearBranchNumText(AddressEditActivity activity, View view) {
        ((AppCompatEditText) activity.findViewById(R.id.branchNumEditText)).setText("");
    }

    public static void onDetailAddressFocusChange(AddressEditActivity addressEditActivity, View view, boolean hasFocus) {
        doOnDetailAddressFocusChange(addressEditActivity, view, hasFocus);
    }

    /**
     * Copies a loaded address into the views. The location row shows addressDetail and the detail
     * field shows addressExtra. Setting the edit texts fires their watchers, which post
     * write-backs into addressInfo.
     */
    private final void onLocationFresh(LocalAddressInfo localAddressInfo) {
        ((TextView) findViewById(R.id.locationTextView)).setText(localAddressInfo.getAddressDetail());
        ((AppCompatEditText) findViewById(R.id.detailAddressEditText)).setText(localAddressInfo.getAddressExtra());
        ((AppCompatEditText) findViewById(R.id.nameEditText)).setText(localAddressInfo.getName());
        ((AppCompatEditText) findViewById(R.id.phoneEditText)).setText(localAddressInfo.getPhone());
        ((AppCompatEditText) findViewById(R.id.branchNumEditText)).setText(localAddressInfo.getExtension());
    }

    /**
     * Fills the fields from a parsed address. A null result clears name, detail and extension to
     * "" and sets the phone to null. The map page is then opened with the parsed address as
     * keywords, or "" when there is none, so the location itself is always confirmed on the map.
     */
    private final void onParseAddressSuccess(LocalAddressInfo localAddressInfo) {
        String str;
        String extension;
        String addressExtra;
        if (localAddressInfo == null) {
            addressExtra = null;
        } else {
            addressExtra = localAddressInfo.getAddressExtra();
        }
        if (addressExtra == null) {
            addressExtra = "";
        }
        ((AppCompatEditText) findViewById(R.id.detailAddressEditText)).setText(addressExtra);
        AppCompatEditText nameEditText = (AppCompatEditText) findViewById(R.id.nameEditText);
        if (localAddressInfo == null) {
            str = null;
        } else {
            str = localAddressInfo.getName();
        }
        if (str == null) {
            str = "";
        }
        nameEditText.setText(str);
        ((AppCompatEditText) findViewById(R.id.phoneEditText)).setText(localAddressInfo == null ? null : localAddressInfo.getPhone());
        AppCompatEditText branchNumEditText = (AppCompatEditText) findViewById(R.id.branchNumEditText);
        if (localAddressInfo == null) {
            extension = null;
        } else {
            extension = localAddressInfo.getExtension();
        }
        if (extension == null) {
            extension = "";
        }
        branchNumEditText.setText(extension);
        if (localAddressInfo == null) {
            str = null;
        } else {
            str = localAddressInfo.getAddress();
        }
        selectLocationFromMap(str != null ? str : "");
    }

    private static final void doClearNameText(AddressEditActivity activity, View view) {
        ((AppCompatEditText) activity.findViewById(R.id.nameEditText)).setText("");
    }

    public static void clearNameText(AddressEditActivity addressEditActivity, View view) {
        doClearNameText(addressEditActivity, view);
    }

    private static final void doClearPhoneText(AddressEditActivity activity, View view) {
        ((AppCompatEditText) activity.findViewById(R.id.phoneEditText)).setText("");
    }

    public static void clearPhoneText(AddressEditActivity addressEditActivity, View view) {
        doClearPhoneText(addressEditActivity, view);
    }

    /**
     * Adds addressInfo on the server; callers set addressType first. AddFromAddress gets the
     * pickup success text and any other mode gets the delivery text. Failure handling matches
     * handleForSelect: code 3407 gets the fixed dialog and every other code gets the server
     * message.
     */
    private final void saveAddress() {
        AppNetHelper2.Companion.getInstance().addAddress(addressInfo, new ResultCallback<Object>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(@Nullable Object obj) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (from == (AddressFrom.AddFromAddress.getFrom())) {
                    ToastHelper.Companion.showToastCustom(getContext(), "取件地址添加成功");
                } else {
                    ToastHelper.Companion.showToastCustom(getContext(), "收件地址添加成功");
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AddressEditActivity.this.finish();
                    }
                }, 250L);
            }

            @Override
            public void onFail(int code, @NonNull String errorMsg, @Nullable Object data) {
                String str;
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (code != 3407) {
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                    return;
                }
                if (from == (AddressFrom.AddFromAddress.getFrom())) {
                    str = "取件地址簿最多添加50条，\n此次添加失败。";
                } else {
                    str = "收件地址簿最多添加50条，\n此次添加失败。";
                }
                DialogHelper.Companion.showCommonPatternSingleBtnDialog(getContext(), str, "确定", new OnCommonDialogListener() {
                });
            }
        });
    }

    /**
     * Confirm-button dispatch by mode: the add modes set type 1 or 2 and add, the edit modes edit,
     * and the select modes go through handleForSelect. SetDefaultAddress, or any value not listed,
     * sends no request. The JSON log is written right after dispatch, before any network result
     * arrives.
     */
    private final void saveDefaultAddress() {
        if (from == AddressFrom.AddFromAddress.getFrom()) {
            addressInfo.setAddressType(1);
            saveAddress();
        } else if (from == AddressFrom.AddToAddress.getFrom()) {
            addressInfo.setAddressType(2);
            saveAddress();
        } else if (from == AddressFrom.EditFromAddress.getFrom() || from == AddressFrom.EditToAddress.getFrom()) {
            editAddress();
        } else if (from == AddressFrom.SelectToAddress.getFrom() || from == AddressFrom.SelectFromAddress.getFrom()) {
            handleForSelect();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("===========地址信息==: ");
        stringBuilder.append(GsonUtils.toJson(addressInfo));
        ILog.Companion.e(stringBuilder.toString());
    }

    public static void saveDefaultAddressClick(AddressEditActivity addressEditActivity, View view) {
        doSaveDefaultAddressClick(addressEditActivity, view);
    }

    private static final void doSaveDefaultAddressClick(AddressEditActivity activity, View view) {
        activity.saveDefaultAddress();
    }

    public static void hideNameClearImage(AddressEditActivity addressEditActivity) {
        doHideNameClearImage(addressEditActivity);
    }

    /**
     * isFromAddress is true for EditFromAddress, AddFromAddress, SelectFromAddress and
     * SetDefaultAddress, and false for the rest. The callback copies only address, addressDetail
     * and location, leaving name, phone and addressExtra untouched. It does not recompute the
     * button; onRestart does that when this page returns to the front.
     */
    private final void selectLocationFromMap(String keyWords) {
        boolean isFromAddress;
        if (from != AddressFrom.EditFromAddress.getFrom() && from != AddressFrom.AddFromAddress.getFrom() && from != AddressFrom.SelectFromAddress.getFrom() && from != AddressFrom.SetDefaultAddress.getFrom()) {
            isFromAddress = false;
        } else {
            isFromAddress = true;
        }
        PageEnterHelper.Companion.toAddressMapPage(getContext(), isFromAddress, keyWords, new OnAddressMapListener() {
            @Override
            public void onGet(@NonNull final LocalAddressInfo localAddressInfo) {
                addressInfo.setAddress(localAddressInfo.getAddress());
                addressInfo.setAddressDetail(localAddressInfo.getAddressDetail());
                addressInfo.setLocation(localAddressInfo.getLocation());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((TextView) findViewById(R.id.locationTextView)).setText(localAddressInfo.getAddressDetail());
                    }
                });
            }
        });
    }

    private final void setPageTitle(String str) {
        ((TextView) findViewById(R.id.pageTitleTextView)).setText(str);
    }

    /**
     * View.INVISIBLE keeps the icon's space, so the row does not shift.
     */
    private static final void doHideNameClearImage(AddressEditActivity activity) {
        ((ImageView) activity.findViewById(R.id.nameClearImageView)).setVisibility(View.INVISIBLE);
    }

    public static void openAddressBook(AddressEditActivity addressEditActivity, View view) {
        doOpenAddressBook(addressEditActivity, view);
    }

    /**
     * Losing focus posts an indexed runnable. Gaining focus shows the clear icon (VISIBLE) only
     * if the field has text, otherwise it hides it (INVISIBLE, which keeps its layout space).
     */
    private static final void doOnPhoneFocusChange(AddressEditActivity activity, View view, boolean hasFocus) {
        // Index 2 is the phone field's value among the indexed runnables; the name, branch number
        // and detail handlers below use 1, 3 and 0.
        if (!hasFocus) {
            activity.mHandler.post(new AddressEditIndexRunnable(activity, 2));
        } else {
            ((ImageView) activity.findViewById(R.id.phoneClearImageView)).setVisibility(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.phoneEditText)).getText()).length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void hidePhoneClearImage(AddressEditActivity addressEditActivity) {
        doHidePhoneClearImage(addressEditActivity);
    }

    public static void hideBranchNumClearImage(AddressEditActivity addressEditActivity) {
        doHideBranchNumClearImage(addressEditActivity);
    }

    public static void onBranchNumFocusChange(AddressEditActivity addressEditActivity, View view, boolean hasFocus) {
        doOnBranchNumFocusChange(addressEditActivity, view, hasFocus);
    }

    public static void onNameFocusChange(AddressEditActivity addressEditActivity, View view, boolean hasFocus) {
        doOnNameFocusChange(addressEditActivity, view, hasFocus);
    }

    public static void onPhoneFocusChange(AddressEditActivity addressEditActivity, View view, boolean hasFocus) {
        doOnPhoneFocusChange(addressEditActivity, view, hasFocus);
    }

    public static void hideDetailClearImage(AddressEditActivity addressEditActivity) {
        doHideDetailClearImage(addressEditActivity);
    }

    private static final void doHideDetailClearImage(AddressEditActivity activity) {
        ((ImageView) activity.findViewById(R.id.detailAddressClearImageView)).setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as the phone focus handler, applied to the branch number field and its clear
     * icon.
     */
    private static final void doOnBranchNumFocusChange(AddressEditActivity activity, View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.mHandler.post(new AddressEditIndexRunnable(activity, 3));
        } else {
            ((ImageView) activity.findViewById(R.id.branchNumClearImageView)).setVisibility(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.branchNumEditText)).getText()).length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private static final void doHidePhoneClearImage(AddressEditActivity activity) {
        ((ImageView) activity.findViewById(R.id.phoneClearImageView)).setVisibility(View.INVISIBLE);
    }

    private static final void doHideBranchNumClearImage(AddressEditActivity activity) {
        ((ImageView) activity.findViewById(R.id.branchNumClearImageView)).setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as the phone focus handler, applied to the name field and its clear icon.
     */
    private static final void doOnNameFocusChange(AddressEditActivity activity, View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.mHandler.post(new AddressEditIndexRunnable(activity, 1));
        } else {
            ((ImageView) activity.findViewById(R.id.nameClearImageView)).setVisibility(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.nameEditText)).getText()).length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Same pattern as the phone focus handler, applied to the detail address field and its clear
     * icon.
     */
    private static final void doOnDetailAddressFocusChange(AddressEditActivity activity, View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.mHandler.post(new AddressEditIndexRunnable(activity, 0));
        } else {
            ((ImageView) activity.findViewById(R.id.detailAddressClearImageView)).setVisibility(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.detailAddressEditText)).getText()).length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Wires every control on the page. Each text watcher posts its work to mHandler instead of
     * acting inside onTextChanged. The posted runnable stores the text into the matching
     * addressInfo field and shows the clear icon only when the text is non-empty and the field has
     * focus. It then recomputes the confirm button. Click and focus listeners tell their targets
     * apart by the index they are constructed with.
     */
    private final void setupView() {
        findViewById(R.id.locationItemView).setOnClickListener(new AddressEditClickListener(this, 0));
        ((AppCompatEditText) findViewById(R.id.detailAddressEditText)).addTextChangedListener(new ITextWatcherListener() {

            private void updateDetailAddress(CharSequence charSequence) {
                // Writes addressExtra, not addressDetail, so typing here never satisfies the
                // addressDetail requirement in freshBtnEnabled.
                addressInfo.setAddressExtra(charSequence.toString());
                ((ImageView) findViewById(R.id.detailAddressClearImageView)).setVisibility(charSequence.toString().length() > 0 && ((AppCompatEditText) findViewById(R.id.detailAddressEditText)).hasFocus() ? View.VISIBLE : View.INVISIBLE);
                // Recomputed on every change, so clearing a required field disables the button at
                // once.
                freshBtnEnabled();
            }

            @Override
            public void onTextChanged(@NonNull final CharSequence charSequence, int start, int before, int count) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateDetailAddress(charSequence);
                    }
                });
            }
        });
        ((AppCompatEditText) findViewById(R.id.nameEditText)).addTextChangedListener(new ITextWatcherListener() {

            private void doUpdateName(CharSequence charSequence) {
                // Name has no effect on the button, but the recompute keeps the same order of
                // steps as the other watchers.
                addressInfo.setName(charSequence.toString());
                ((ImageView) findViewById(R.id.nameClearImageView)).setVisibility(charSequence.toString().length() > 0 && ((AppCompatEditText) findViewById(R.id.nameEditText)).hasFocus() ? View.VISIBLE : View.INVISIBLE);
                freshBtnEnabled();
            }

            @Override
            public void onTextChanged(@NonNull final CharSequence charSequence, int start, int before, int count) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doUpdateName(charSequence);
                    }
                });
            }
        });
        ((AppCompatEditText) findViewById(R.id.phoneEditText)).addTextChangedListener(new ITextWatcherListener() {

            private void doUpdatePhone(CharSequence charSequence) {
                // Each keystroke re-runs isPhoneNo, so the button flips as soon as the number
                // becomes valid or invalid.
                addressInfo.setPhone(charSequence.toString());
                ((ImageView) findViewById(R.id.phoneClearImageView)).setVisibility(charSequence.toString().length() > 0 && ((AppCompatEditText) findViewById(R.id.phoneEditText)).hasFocus() ? View.VISIBLE : View.INVISIBLE);
                freshBtnEnabled();
            }

            @Override
            public void onTextChanged(@NonNull final CharSequence charSequence, int start, int before, int count) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doUpdatePhone(charSequence);
                    }
                });
            }
        });
        ((AppCompatEditText) findViewById(R.id.branchNumEditText)).addTextChangedListener(new ITextWatcherListener() {

            private void doUpdateBranchNum(CharSequence charSequence) {
                // Stored separately here; it joins the phone only when a select mode hands the
                // result over.
                addressInfo.setExtension(charSequence.toString());
                ((ImageView) findViewById(R.id.branchNumClearImageView)).setVisibility(charSequence.toString().length() > 0 && ((AppCompatEditText) findViewById(R.id.branchNumEditText)).hasFocus() ? View.VISIBLE : View.INVISIBLE);
                freshBtnEnabled();
            }

            @Override
            public void onTextChanged(@NonNull final CharSequence charSequence, int start, int before, int count) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doUpdateBranchNum(charSequence);
                    }
                });
            }
        });
        ((AppCompatEditText) findViewById(R.id.detailAddressEditText)).setOnFocusChangeListener(new AddressEditFocusListener(this, 0));
        ((AppCompatEditText) findViewById(R.id.nameEditText)).setOnFocusChangeListener(new AddressEditFocusListener(this, 1));
        ((AppCompatEditText) findViewById(R.id.phoneEditText)).setOnFocusChangeListener(new AddressEditFocusListener(this, 2));
        ((AppCompatEditText) findViewById(R.id.branchNumEditText)).setOnFocusChangeListener(new AddressEditFocusListener(this, 3));
        ((ImageView) findViewById(R.id.detailAddressClearImageView)).setOnClickListener(new AddressEditClickListener(this, 3));
        ((ImageView) findViewById(R.id.nameClearImageView)).setOnClickListener(new AddressEditClickListener(this, 4));
        ((ImageView) findViewById(R.id.phoneClearImageView)).setOnClickListener(new AddressEditClickListener(this, 5));
        ((ImageView) findViewById(R.id.branchNumClearImageView)).setOnClickListener(new AddressEditClickListener(this, 6));
        ((CommonNewBtnView) findViewById(R.id.commonNewBtnView)).setBtnClickListener(new AddressEditClickListener(this, 7));
        findViewById(R.id.saveAddressItemView).setOnClickListener(new AddressEditClickListener(this, 1));
        ((AddressParseView) findViewById(R.id.addressParseView)).setOnAddressParseViewListener(new OnAddressParseViewListener() {
            @Override
            public void onSuccess(@Nullable LocalAddressInfo localAddressInfo) {
                onParseAddressSuccess(localAddressInfo);
            }
        });
        ((TextView) findViewById(R.id.addressBookBtnTextView)).setOnClickListener(new AddressEditClickListener(this, 2));
    }

    private static final void doRunSelectLocation(AddressEditActivity activity) {
        activity.selectLocationFromMap(null);
    }

    /**
     * Registers a one-shot listener in the singleton before opening the address book page with the
     * current mode. When the book reports a pick, the listener clears itself and finishes this
     * page, so this page's own result is not delivered.
     */
    private static final void doOpenAddressBook(final AddressEditActivity activity, View view) {
        AddressListenConfig.INSTANCE.setOnAddressGotFromAddressBookListener(new OnAddressListener() {
            @Override
            public void onAddressGotFromAddressBook() {
                AddressListenConfig addressListenConfig = AddressListenConfig.INSTANCE;
                if (addressListenConfig.getOnAddressGotFromAddressBookListener() != null) {
                    addressListenConfig.setOnAddressGotFromAddressBookListener(null);
                }
                activity.finish();
            }
        });
        PageEnterHelper.Companion.toAddressBookPage(activity.getContext(), activity.from);
    }

    /**
     * Only the two select modes toggle the check; in every other mode the click is just logged.
     * handleForSelect reads the resulting selected state.
     */
    private static final void doToggleAddressCheck(AddressEditActivity activity, View view) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("===================from======:: ");
        stringBuilder.append(activity.from);
        ILog.Companion.e(stringBuilder.toString());
        if (activity.from == AddressFrom.SelectFromAddress.getFrom() || activity.from == AddressFrom.SelectToAddress.getFrom()) {
            ((ImageView) activity.findViewById(R.id.addAddressCheckImageView)).setSelected(!((ImageView) activity.findViewById(R.id.addAddressCheckImageView)).isSelected());
        }
    }

    public static void onLocationItemClick(AddressEditActivity addressEditActivity, View view) {
        doOnLocationItemClick(addressEditActivity, view);
    }

    // Hides the soft keyboard, then opens the map page shortly after.
    private static final void doOnLocationItemClick(AddressEditActivity activity, View view) {
        // peekDecorView returns null if the window decor has not been created yet; in that case no
        // keyboard hide is attempted. "input_method" is the Context.INPUT_METHOD_SERVICE name.
        View peekDecorView = activity.getWindow().peekDecorView();
        if (peekDecorView != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
        // The indexed runnable 5 is posted 100 ms after the keyboard hide request.
        activity.mHandler.postDelayed(new AddressEditIndexRunnable(activity, 5), 100);
    }

    @Override
    public void getIntentData() {
        int intExtra = getIntent().getIntExtra("from", AddressFrom.AddFromAddress.getFrom());
        this.from = intExtra;
        if (intExtra == AddressFrom.EditFromAddress.getFrom() || intExtra == AddressFrom.EditToAddress.getFrom() || intExtra == AddressFrom.SelectFromAddress.getFrom() || intExtra == AddressFrom.SelectToAddress.getFrom()) {
            try {
                String json = getIntent().getStringExtra("localAddressInfoJson");
                if (json != null) {
                    LocalAddressInfo localAddressInfo = GsonUtils.fromJson(json, LocalAddressInfo.class);
                    if (localAddressInfo != null) {
                        this.addressInfo = localAddressInfo;
                        String phone = localAddressInfo.getPhone();
                        // A stored phone may carry the extension after a comma.
                        if (!TextUtils.isEmpty(phone)) {
                            // A stored phone "123,45" becomes phone "123" and extension "45". With
                            // "123," the second part is empty, so any existing extension is kept
                            // and the phone becomes "123".
                            if (phone.contains(",")) {
                                // A limit of 0 means no limit on the number of parts. For "1,2,3"
                                // only parts 0 and 1 are used and the rest is dropped.
                                List<String> parts = kotlin.text.StringsKt.split(phone, new String[]{","}, false, 0);
                                if (!TextUtils.isEmpty(parts.get(1))) {
                                    this.addressInfo.setExtension(parts.get(1));
                                }
                                this.addressInfo.setPhone(parts.get(0));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListeners() {
        setupView();
    }

    /**
     * Sets the title, location hint and visibility of the save row per mode. Only the select modes
     * show the address book button and the save row. The final else covers SetDefaultAddress and
     * any other value. The logged-out check runs after the mode branch, so it overrides it by
     * clearing the right button text and hiding the save row.
     */
    @Override
    public void initTitle() {
        if (from == AddressFrom.AddFromAddress.getFrom()) {
            ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("");
            setPageTitle("添加取件地址");
            ((TextView) findViewById(R.id.locationTextView)).setHint("取件地址（必填）");
            findViewById(R.id.saveAddressItemView).setVisibility(View.GONE);
        } else if (from == AddressFrom.AddToAddress.getFrom()) {
            ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("");
            setPageTitle("添加收件地址");
            ((TextView) findViewById(R.id.locationTextView)).setHint("收件地址（必填）");
            findViewById(R.id.saveAddressItemView).setVisibility(View.GONE);
        } else if (from == AddressFrom.EditFromAddress.getFrom()) {
            ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("");
            setPageTitle("编辑取件地址");
            findViewById(R.id.saveAddressItemView).setVisibility(View.GONE);
        } else if (from == AddressFrom.EditToAddress.getFrom()) {
            ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("");
            setPageTitle("编辑收件地址");
            findViewById(R.id.saveAddressItemView).setVisibility(View.GONE);
        } else if (from == AddressFrom.SelectFromAddress.getFrom()) {
            ((TextView) findViewById(R.id.addressBookBtnTextView)).setText("取件地址簿");
            ((TextView) findViewById(R.id.addressBookBtnTextView)).setVisibility(View.VISIBLE);
            setPageTitle("取件信息");
            ((TextView) findViewById(R.id.locationTextView)).setHint("取件地址（必填）");
            ((TextView) findViewById(R.id.saveItemTextView)).setText("保存到取件地址簿");
            findViewById(R.id.saveAddressItemView).setVisibility(View.VISIBLE);
        } else if (from == AddressFrom.SelectToAddress.getFrom()) {
            ((TextView) findViewById(R.id.addressBookBtnTextView)).setText("收件地址簿");
            ((TextView) findViewById(R.id.addressBookBtnTextView)).setVisibility(View.VISIBLE);
            setPageTitle("收件信息");
            ((TextView) findViewById(R.id.locationTextView)).setHint("收件地址（必填）");
            ((TextView) findViewById(R.id.saveItemTextView)).setText("保存到收件地址簿");
            findViewById(R.id.saveAddressItemView).setVisibility(View.VISIBLE);
        } else {
            ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("");
            setPageTitle("设置默认取件地址");
            findViewById(R.id.saveAddressItemView).setVisibility(View.GONE);
        }
        if (!PrefHelper.Companion.isLogin()) {
            ((CommonTitleView) findViewById(R.id.commonTitleView)).setRightBtnText("");
            findViewById(R.id.saveAddressItemView).setVisibility(View.GONE);
        }
        CommonTitleView commonTitleView = (CommonTitleView) findViewById(R.id.commonTitleView);
        commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                AddressEditActivity.this.finish();
            }

            @Override
            public void onRightBtnClick() {
                // The title's right button uses the same one-shot address book listener as
                // doOpenAddressBook and finishes this page when a book entry is picked.
                AddressListenConfig.INSTANCE.setOnAddressGotFromAddressBookListener(new OnAddressListener() {
                    @Override
                    public void onAddressGotFromAddressBook() {
                        AddressListenConfig addressListenConfig = AddressListenConfig.INSTANCE;
                        if (addressListenConfig.getOnAddressGotFromAddressBookListener() != null) {
                            addressListenConfig.setOnAddressGotFromAddressBookListener(null);
                        }
                        AddressEditActivity.this.finish();
                    }
                });
                PageEnterHelper.Companion.toAddressBookPage(AddressEditActivity.this.getContext(), from);
            }
        });
    }

    /**
     * The button starts disabled. Edit and select modes then fill the fields from the loaded
     * address. freshBtnEnabled reads addressInfo directly, so it reflects the loaded data even
     * though the watcher updates fired by setText are still queued.
     */
    @Override
    public void initViews() {
        ((CommonNewBtnView) findViewById(R.id.commonNewBtnView)).setBtnText("确认");
        ((CommonNewBtnView) findViewById(R.id.commonNewBtnView)).setBtnEnabled(false);
        if (from == AddressFrom.EditFromAddress.getFrom() || from == AddressFrom.EditToAddress.getFrom() || from == AddressFrom.SelectFromAddress.getFrom() || from == AddressFrom.SelectToAddress.getFrom()) {
            onLocationFresh(addressInfo);
        }
        freshBtnEnabled();
    }

    /**
     * setContentView must come before initActivities, because the init methods look up views by
     * id. The title background is refreshed last, once the views exist.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_edit);
        initActivities();
        freshTitleBgView();
    }

    /**
     * Map picks change location and addressDetail without recomputing the button, so it is
     * refreshed here each time the page returns from another activity.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        freshBtnEnabled();
    }
}
