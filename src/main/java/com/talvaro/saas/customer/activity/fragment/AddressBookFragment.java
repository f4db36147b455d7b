/*
 * Shows one address book as a list and lets the user pick, edit, add, delete, pin or set a default
 * address. The item value is sent as the address type, and when it is 1 it also picks the
 * from-address labels and page codes. Whenever onVisible runs, getData fetches page 1, refills the
 * shared list in place and refreshes the adapter that initView built over that same list. Pin,
 * default and delete requests show a loading dialog in onStart and hide it in onFail or onSuccess.
 * In the two select modes, getData marks the last picked or default row, and a tap reports the
 * pick through AddressListenConfig and finishes the activity.
 */
package com.talvaro.saas.customer.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.AddressBookItemAdapter;
import com.talvaro.saas.customer.adapter.OnAddressBookItemAdapterListener;
import com.talvaro.saas.customer.base.BaseFragment;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.AddressBookPageListRequestBean;
import com.talvaro.saas.customer.bean.AddressBookResultBean;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.databinding.AddressBookFragmentBinding;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class AddressBookFragment extends BaseFragment<AddressBookFragmentBinding> {
    /**
     * Single static holder for the factory methods; the static newInstance methods of the fragment
     * delegate to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until initView creates it, which is why every callback and setIsMgrStatus check it
     * before notifying.
     */
    AddressBookItemAdapter adapter;
    /**
     * Backing store shared with the adapter; it is final and only changed in place by clear,
     * addAll and remove, so the adapter keeps seeing the current rows after notifyDataSetChanged.
     */
    final ArrayList<LocalAddressInfo> list = new ArrayList<>();
    /**
     * One request object reused by every getData call; its type, page number and page size are
     * overwritten each time before sending.
     */
    private final AddressBookPageListRequestBean addressBookPageListRequestBean = new AddressBookPageListRequestBean();
    /**
     * Address type sent to the server; 1 selects the from-address mode of the adapter, the pickup
     * button text and the from-address edit and add codes, and any other value selects the
     * to-address counterparts.
     */
    private int item;
    /**
     * Compared against AddressFrom codes to choose row marking in getData, tap handling in
     * onItemClick and whether manage mode is applied in initView; it is 0 unless a constructor or
     * setFrom sets it.
     */
    private int from;
    /**
     * Manage-mode flag handed to the adapter through freshMgrStatus; kept here so it survives
     * re-creation through the saved state.
     */
    private boolean isMgrStatus;

    /**
     * These constructors set item, from and isMgrStatus as plain fields, not fragment arguments.
     * The system re-creates a page through the no-arg constructor, and onCreate then takes the
     * three back from the saved state.
     */
    public AddressBookFragment() {
        super();
    }

    public AddressBookFragment(int item) {
        super();
        this.item = item;
    }

    public AddressBookFragment(int item, boolean isMgrStatus) {
        super();
        this.item = item;
        this.isMgrStatus = isMgrStatus;
    }

    public AddressBookFragment(int item, int from, boolean isMgrStatus) {
        super();
        this.item = item;
        this.from = from;
        this.isMgrStatus = isMgrStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so values from the constructor are kept; otherwise
        // the saved values replace the defaults left by the no-arg constructor.
        if (savedInstanceState != null) {
            this.item = savedInstanceState.getInt("item");
            this.from = savedInstanceState.getInt("from");
            this.isMgrStatus = savedInstanceState.getBoolean("isMgrStatus");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or restored pages fall back to 0
        // and false.
        outState.putInt("item", this.item);
        outState.putInt("from", this.from);
        outState.putBoolean("isMgrStatus", this.isMgrStatus);
    }

    public static final AddressBookFragment newInstance(int item) {
        return Companion.newInstance(item);
    }

    public static final AddressBookFragment newInstance(int item, int from, boolean isMgrStatus) {
        return Companion.newInstance(item, from, isMgrStatus);
    }

    /**
     * Sends the pin request and, on success, reloads the whole list so the new order comes from
     * the server rather than from a local move.
     */
    private final void toMakeAddressTop(final LocalAddressInfo localAddressInfo, final int position) {
        AppNetHelper2.Companion.getInstance().toMakeAddressTop(localAddressInfo, new ResultCallback<Object>() {
            @Override
            public void onFail(String errorMsg) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(AddressBookFragment.this.getContext(), errorMsg);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(AddressBookFragment.this.getContext());
            }

            @Override
            public void onSuccess(Object obj) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ILog.Companion.e("http_message======================");
                ToastHelper.Companion.showToastCustom(AddressBookFragment.this.getContext(), "置顶成功");
                AddressBookFragment.this.getData();
            }
        });
    }

    /**
     * Sends the set-default request, then picks a toast by whether any row was already default,
     * and reloads the list.
     */
    private final void toSetAddressAsDefault(final LocalAddressInfo localAddressInfo, final int position) {
        AppNetHelper2.Companion.getInstance().toSetAddressAsDefault(localAddressInfo, new ResultCallback<Object>() {
            @Override
            public void onFail(String errorMsg) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(AddressBookFragment.this.getContext(), errorMsg);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(AddressBookFragment.this.getContext());
            }

            @Override
            public void onSuccess(Object obj) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ILog.Companion.e("http_message======================");
                ArrayList<LocalAddressInfo> addressList = AddressBookFragment.this.list;
                // no default address in the list yet means a new default was set, otherwise it was changed
                boolean noDefaultYet = true;
                // The scan runs on the rows from the previous load, before the getData call below
                // refreshes them; only isDefault equal to 1 counts, so a list of three rows all
                // with 0 gives the set message, and one row with 1 gives the changed message.
                if (!(addressList instanceof Collection) || !addressList.isEmpty()) {
                    Iterator<LocalAddressInfo> it = addressList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (1 == it.next().isDefault()) {
                            noDefaultYet = false;
                            break;
                        }
                    }
                }
                ToastHelper.Companion.showToastCustom(AddressBookFragment.this.getContext(), noDefaultYet ? "默认地址设置成功" : "默认地址修改成功");
                AddressBookFragment.this.getData();
            }
        });
    }

    private final void deleteAddress(final LocalAddressInfo localAddressInfo, final int position) {
        // Nothing is sent until the right-hand confirm button of the dialog is pressed; the other
        // button only closes the dialog.
        DialogHelper.Companion.showCommonPatternDialog(getContext(), "确定删除该地址吗？", "取消", "确定", new OnCommonDialogListener() {
            @Override
            public void onRightBtnClick() {
                AppNetHelper2.Companion.getInstance().deleteAddress(localAddressInfo.getId(), new ResultCallback<Object>() {
                    @Override
                    public void onFail(String errorMsg) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                        ToastHelper.Companion.showToastCustom(AddressBookFragment.this.getContext(), errorMsg);
                    }

                    @Override
                    public void onStart() {
                        LoadingDialogHelper.Companion.getInstance().showLoading(AddressBookFragment.this.getContext());
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                        // The row is removed locally by the position passed from the adapter
                        // instead of reloading, and setEmptyView then shows the placeholder if
                        // that was the last row.
                        AddressBookFragment.this.list.remove(position);
                        if (AddressBookFragment.this.adapter != null) {
                            AddressBookFragment.this.adapter.notifyDataSetChanged();
                        }
                        ToastHelper.Companion.showToastCustom(AddressBookFragment.this.getContext(), "删除成功");
                        AddressBookFragment.this.setEmptyView();
                    }
                });
            }
        });
    }

    /**
     * Page number and size are reset to 1 and 100 on every call, so each load replaces the list
     * with at most the first 100 addresses of this type.
     */
    private final void getData() {
        this.addressBookPageListRequestBean.setAddressType(this.item);
        this.addressBookPageListRequestBean.setPageNo(1);
        this.addressBookPageListRequestBean.setPageSize(100);
        AppNetHelper2.Companion.getInstance().getAddressBookPageList(this.addressBookPageListRequestBean, new ResultCallback<AddressBookResultBean>() {
            @Override
            public void onFail(String errorMsg) {
                // On failure the current rows stay as they were and only the empty view is
                // re-evaluated.
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                AddressBookFragment.this.setEmptyView();
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(AddressBookFragment.this.getContext());
            }

            @Override
            public void onSuccess(AddressBookResultBean addressBookResultBean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A null result and a null inner list both clear the rows, so entries from an
                // earlier load never linger.
                if (addressBookResultBean == null) {
                    AddressBookFragment.this.list.clear();
                    if (AddressBookFragment.this.adapter != null) {
                        AddressBookFragment.this.adapter.notifyDataSetChanged();
                    }
                } else if (addressBookResultBean.getList() == null) {
                    AddressBookFragment.this.list.clear();
                    if (AddressBookFragment.this.adapter != null) {
                        AddressBookFragment.this.adapter.notifyDataSetChanged();
                    }
                } else {
                    AddressBookFragment.this.list.clear();
                    ArrayList<LocalAddressInfo> list = addressBookResultBean.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    AddressBookFragment.this.list.addAll(list);
                    // Row marking happens only in the two select modes; in other modes the rows
                    // are shown as the server returned them.
                    if (AddressBookFragment.this.getFrom() == AddressFrom.SelectFromAddress.getFrom() || AddressBookFragment.this.getFrom() == AddressFrom.SelectToAddress.getFrom()) {
                        // mark the address that was picked last time
                        ArrayList<LocalAddressInfo> addresses = AddressBookFragment.this.list;
                        ArrayList<LocalAddressInfo> matched = new ArrayList<>();
                        for (LocalAddressInfo info : addresses) {
                            // The stored id to match comes from the from-address slot in
                            // SelectFromAddress mode and the to-address slot in SelectToAddress
                            // mode; every row with that id is flagged.
                            if (info.getId() == (AddressBookFragment.this.getFrom() == AddressFrom.SelectFromAddress.getFrom() ? AddressListenConfig.INSTANCE.getFromAddressId() : AddressListenConfig.INSTANCE.getToAddressId())) {
                                matched.add(info);
                            }
                        }
                        for (LocalAddressInfo localAddressInfo : matched) {
                            localAddressInfo.setLastSelected(true);
                        }
                        // Collects every row that carries the flag, so the default fallback below
                        // runs only when no flag is set on any row.
                        ArrayList<LocalAddressInfo> selected = new ArrayList<>();
                        for (LocalAddressInfo info : AddressBookFragment.this.list) {
                            if (info.getLastSelected()) {
                                selected.add(info);
                            }
                        }
                        // nothing picked before: fall back to the default address
                        if (selected.isEmpty()) {
                            // Only the first row whose isDefault is 1 is flagged; with rows A (0),
                            // B (1), C (1) and no id match, only B is marked.
                            Iterator<LocalAddressInfo> it = AddressBookFragment.this.list.iterator();
                            LocalAddressInfo defaultInfo = null;
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                LocalAddressInfo next = it.next();
                                if (1 == next.isDefault()) {
                                    defaultInfo = next;
                                    break;
                                }
                            }
                            if (defaultInfo != null) {
                                defaultInfo.setLastSelected(true);
                            }
                        }
                    }
                    if (AddressBookFragment.this.adapter != null) {
                        AddressBookFragment.this.adapter.notifyDataSetChanged();
                    }
                }
                // Runs after each success branch, whether the list was cleared or filled.
                AddressBookFragment.this.setEmptyView();
            }
        });
    }

    public final int getFrom() {
        return from;
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_book_fragment;
    }

    /**
     * True when at least one loaded row has isDefault equal to 1; an empty list gives false, and
     * the answer reflects the last load only.
     */
    public final boolean hasDefaultAddress() {
        boolean hasDefault = false;
        ArrayList<LocalAddressInfo> addressList = this.list;
        if ((addressList instanceof Collection) && addressList.isEmpty()) {
            hasDefault = false;
        } else {
            Iterator<LocalAddressInfo> it = addressList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (1 == it.next().isDefault()) {
                    hasDefault = true;
                    break;
                }
            }
        }
        return hasDefault;
    }

    public final boolean hasMaxItemsAddress() {
        // Counts only loaded rows: 49 gives false and 50 gives true; since getData fetches at most
        // 100, larger address books are seen as at most 100.
        return this.list.size() >= 50;
    }

    @Override
    public void initView(AddressBookFragmentBinding bindingView) {
        super.initView(bindingView);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps this fragment's list object itself, so later clear, addAll and remove
        // calls show up once it is notified.
        this.adapter = new AddressBookItemAdapter(requireContext(), this.list);
        // Both branches set the adapter's from-address mode; manage status is pushed here only in
        // SetDefaultAddress mode, and setIsMgrStatus can push it later in any mode.
        if (this.from == AddressFrom.SetDefaultAddress.getFrom()) {
            if (this.adapter != null) {
                this.adapter.setFromAddress(1 == this.item);
            }
            if (this.adapter != null) {
                this.adapter.freshMgrStatus(this.isMgrStatus);
            }
        } else {
            if (this.adapter != null) {
                this.adapter.setFromAddress(1 == this.item);
            }
        }
        bindingView.recyclerView.setAdapter(this.adapter);
        bindingView.commonNewBtnView.setBtnText(1 == this.item ? "添加常用取件地址" : "添加常用收件地址");
        if (this.adapter != null) {
            this.adapter.setOnAddressBookItemAdapterListener(new OnAddressBookItemAdapterListener() {
                @Override
                public void onItemClick(LocalAddressInfo localAddressInfo, int position) {
                    Activity activity;
                    // In either select mode the id is stored for the next getData marking, the
                    // address-got listener and then the address listener are called if set, and
                    // the host activity is finished; any other mode returns without acting on the
                    // tap.
                    if (AddressBookFragment.this.getFrom() == AddressFrom.SelectFromAddress.getFrom()) {
                        AddressListenConfig.INSTANCE.setFromAddressId(localAddressInfo.getId());
                        OnAddressListener onAddressGotFromAddressBookListener = AddressListenConfig.INSTANCE.getOnAddressGotFromAddressBookListener();
                        if (onAddressGotFromAddressBookListener != null) {
                            onAddressGotFromAddressBookListener.onAddressGotFromAddressBook();
                        }
                        OnAddressListener onAddressListener = AddressListenConfig.INSTANCE.getOnAddressListener();
                        if (onAddressListener != null) {
                            onAddressListener.onAddressGet(localAddressInfo);
                        }
                        activity = AddressBookFragment.this.getActivity();
                        // With no attached activity the listeners have still been called; only the
                        // finish is skipped.
                        if (activity == null) {
                            return;
                        }
                    } else if (AddressBookFragment.this.getFrom() != AddressFrom.SelectToAddress.getFrom()) {
                        return;
                    } else {
                        AddressListenConfig.INSTANCE.setToAddressId(localAddressInfo.getId());
                        OnAddressListener onAddressGotFromAddressBookListener = AddressListenConfig.INSTANCE.getOnAddressGotFromAddressBookListener();
                        if (onAddressGotFromAddressBookListener != null) {
                            onAddressGotFromAddressBookListener.onAddressGotFromAddressBook();
                        }
                        OnAddressListener onAddressListener = AddressListenConfig.INSTANCE.getOnAddressListener();
                        if (onAddressListener != null) {
                            onAddressListener.onAddressGet(localAddressInfo);
                        }
                        activity = AddressBookFragment.this.getActivity();
                        if (activity == null) {
                            return;
                        }
                    }
                    activity.finish();
                }

                @Override
                public void onDefaultAddressSetting(LocalAddressInfo localAddressInfo, int position) {
                    AddressBookFragment.this.toSetAddressAsDefault(localAddressInfo, position);
                }

                @Override
                public void onDel(LocalAddressInfo localAddressInfo, int position) {
                    AddressBookFragment.this.deleteAddress(localAddressInfo, position);
                }

                @Override
                public void onEdit(LocalAddressInfo localAddressInfo, int position) {
                    // Opens the edit page with the from or to edit code chosen by item, passing
                    // the tapped address.
                    PageEnterHelper.Companion.toAddressEditPage(AddressBookFragment.this.getContext(), (1 == AddressBookFragment.this.item ? AddressFrom.EditFromAddress : AddressFrom.EditToAddress).getFrom(), localAddressInfo);
                }

                @Override
                public void onMakeTop(LocalAddressInfo localAddressInfo, int position) {
                    AddressBookFragment.this.toMakeAddressTop(localAddressInfo, position);
                }
            });
        }
        bindingView.commonNewBtnView.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same edit page in add mode with the from or to add code chosen by item
                // and no address.
                PageEnterHelper.Companion.toAddressEditPage(AddressBookFragment.this.getContext(), (1 == AddressBookFragment.this.item ? AddressFrom.AddFromAddress : AddressFrom.AddToAddress).getFrom());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Every onVisible call refetches page 1 and replaces the rows, so changes made elsewhere
        // show up without a manual refresh.
        getData();
    }

    /**
     * Reads bindingView from the base class, so it needs the view binding to exist when a request
     * callback reaches it.
     */
    final void setEmptyView() {
        View view;
        // The empty view is shown only when list has no entries.
        int visibility = View.GONE;
        if (this.list.isEmpty()) {
            this.bindingView.baseEmptyView.setEmptyIcon(R.mipmap.saas_icon_empty_address);
            this.bindingView.baseEmptyView.setEmptyText("您的地址簿还没有地址，赶快去添加吧！");
            view = this.bindingView.baseEmptyView;
            visibility = View.VISIBLE;
        } else {
            view = this.bindingView.baseEmptyView;
        }
        view.setVisibility(visibility);
    }

    /**
     * Changes the mode after construction; it affects later getData marking and taps but not the
     * manage setup already done in initView, and it is saved on the next state save.
     */
    public final void setFrom(int from) {
        this.from = from;
    }

    /**
     * Before initView runs only the flag is stored; afterwards the adapter is refreshed right
     * away, whatever the from mode.
     */
    public void setIsMgrStatus(boolean isMgrStatus) {
        this.isMgrStatus = isMgrStatus;
        if (this.adapter != null) {
            this.adapter.freshMgrStatus(isMgrStatus);
        }
    }

    public static final class Companion {
        /**
         * Private, so the static field is the only instance.
         */
        private Companion() {
        }

        public final AddressBookFragment newInstance(int item) {
            return new AddressBookFragment(item);
        }

        public final AddressBookFragment newInstance(int item, int from, boolean isMgrStatus) {
            return new AddressBookFragment(item, from, isMgrStatus);
        }
    }
}
