/*
 * Handles the home-page address card: taps on the sender or recipient row open an address edit
 * page, and taps on the address-book buttons open the address book. Each path hands its chosen
 * address to onJump2OrderPage, which packs it as JSON into an intent for the same-city order page.
 * For a recipient pick it may also add the stored default address as the sender. Login state, read
 * from PrefHelper each time the window regains focus, decides whether the address-book buttons or
 * the plain arrows show. setFromAddress keeps the sender address that a later edit tap starts
 * from.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderNewActivity;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.SameCityOrderFrom;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

/*
* 订单地址输入卡片视图
* */
public final class MainPageAddressView extends BaseKotlinRelativeLayout {

  /**
   * Sender address shown on the card; null until setFromAddress is called, and reset to null if it
   * is called with null.
   */
  private LocalAddressInfo mFromAddressInfo;
  /**
   * Recipient address used to seed the recipient edit page; when it is null an empty
   * LocalAddressInfo is passed instead.
   */
  private LocalAddressInfo mToAddressInfo;

  public MainPageAddressView(Context context) {
    super(context);
    init();
  }

  public MainPageAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @Override
  public void initListeners() {
    findViewById(R.id.fromAddressItemView).setOnClickListener(v -> onFromAddressEditClick());
    findViewById(R.id.toAddressItemView).setOnClickListener(v -> onToAddressEditClick());
    findViewById(R.id.fromAddressBookBtn).setOnClickListener(v -> onFromAddressBookClick());
    findViewById(R.id.toAddressBookBtn).setOnClickListener(v -> onToAddressBookClick());
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Runs on focus gain so that a login or logout done in another activity shows up when this
    // window comes back.
    if(hasWindowFocus) {
      //刷新按钮
      freshViewByWhetherLogin();
    }
  }

  @Override
  public int getLayoutViewId() {
    return R.layout.main_page_address_view;
  }

  void onToAddressEditClick() {
    // Starts the edit page from the current recipient, or a blank one, so the page never gets
    // null.
    LocalAddressInfo addressInfo = mToAddressInfo;
    if(addressInfo == null) {
      addressInfo = new LocalAddressInfo();
    }

    PageEnterHelper.Companion.toAddressEditPage(getContext(), AddressFrom.SelectToAddress.getFrom(), addressInfo, new OnAddressListener() {
      @Override
      public void onAddressGet(@NonNull LocalAddressInfo newAddressInfo) {
        onJump2OrderPage(newAddressInfo, false);
      }
    });
  }

  void onFromAddressEditClick() {
    LocalAddressInfo addressInfo = mFromAddressInfo;
    if(addressInfo == null) {
      addressInfo = new LocalAddressInfo();
    }

    PageEnterHelper.Companion.toAddressEditPage(getContext(), AddressFrom.SelectFromAddress.getFrom(), addressInfo, new OnAddressListener() {
      @Override
      public void onAddressGet(@NonNull LocalAddressInfo newAddressInfo) {
        onJump2OrderPage(newAddressInfo, true);
      }
    });
  }

  void onFromAddressBookClick() {
    PageEnterHelper.Companion.toAddressBookPage(getContext(), AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
      @Override
      public void onAddressGet(@NonNull LocalAddressInfo newAddressInfo) {
        onJump2OrderPage(newAddressInfo, true);
      }
    });
  }

  void onToAddressBookClick() {
    PageEnterHelper.Companion.toAddressBookPage(getContext(), AddressFrom.SelectToAddress.getFrom(), new OnAddressListener() {
      @Override
      public void onAddressGet(@NonNull LocalAddressInfo newAddressInfo) {
        onJump2OrderPage(newAddressInfo, false);
      }
    });
  }

  /**
   * The "from" extra tells the order page which addresses it was given: sender only, recipient
   * only, or both. A sender pick always sends only fromAddressJson. A recipient pick sends
   * toAddressJson and, if hasDefaultAddress is true, also the stored default address as
   * fromAddressJson.
   */
  final void onJump2OrderPage(LocalAddressInfo newAddressInfo, boolean isFromAddressInfo) {
    Intent intent = new Intent(getContext(), SameCityPlaceOrderNewActivity.class);
    if(isFromAddressInfo) {
      intent.putExtra("from", SameCityOrderFrom.From_FromAddress.getFrom());
      intent.putExtra("fromAddressJson", GsonUtils.toJson(newAddressInfo));
    }else{
      intent.putExtra("toAddressJson", GsonUtils.toJson(newAddressInfo));

      if(!hasDefaultAddress()) {
        //不存在寄件地址
        intent.putExtra("from", SameCityOrderFrom.From_ToAddress.getFrom());
      }else {
        //存在寄件地址
        intent.putExtra("from", SameCityOrderFrom.From_FromAndToAddress.getFrom());
        intent.putExtra("fromAddressJson", GsonUtils.toJson(PrefHelper.Companion.getDefaultAddress()));
      }
    }

    getContext().startActivity(intent);
  }

  /**
   * A logged-in user gets the address-book buttons and the arrows are hidden. A logged-out user
   * gets the reverse, so each row shows exactly one of the two.
   */
  private void freshViewByWhetherLogin() {
    boolean islogin = PrefHelper.Companion.isLogin();
    findViewById(R.id.fromAddressBookBtn).setVisibility(islogin ? View.VISIBLE : View.GONE);
    findViewById(R.id.fromAddressArrowImageView).setVisibility(islogin ? View.GONE : View.VISIBLE);
    findViewById(R.id.toAddressBookBtn).setVisibility(islogin ? View.VISIBLE : View.GONE);
    findViewById(R.id.toAddressArrowImageView).setVisibility(islogin ? View.GONE : View.VISIBLE);
  }

  public final void setFromAddress(LocalAddressInfo addressInfo) {
    mFromAddressInfo = addressInfo;
    // A null address is still stored, but the shown text keeps its previous value.
    if(addressInfo == null) return;
    TextView fromAddressTextView = findViewById(R.id.fromAddressTextView);
    fromAddressTextView.setText(LocalAddressInfo.Companion.getUserAddress(addressInfo));
    NameAndPhoneView fromNameAndPhoneView = findViewById(R.id.fromNameAndPhoneView);
    String address = mFromAddressInfo.getAddress();
    if(address == null) {
      address = "";
    }
    // The second argument is always empty; the first is the address string, or empty when
    // getAddress returns null.
    fromNameAndPhoneView.setNameAndPhone(address, "");
  }

  /**
   * True only when logged in and the default address location has more than five characters. For
   * example, a location of "abc" (length 3) gives false, so a recipient pick sends no sender.
   */
  private boolean hasDefaultAddress() {
    String defaultAddressLocation = PrefHelper.Companion.getDefaultAddress().getLocation();
    return PrefHelper.Companion.isLogin() && !TextUtils.isEmpty(defaultAddressLocation) && defaultAddressLocation.length() > 5;
  }

}
