/*
 * Shows a map location marker only while no usable default address is stored, and checks again
 * each time the window regains focus. Unlike the address card's check, it does not look at login
 * state.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.utils.PrefHelper;

public final class MapLocationDingView extends BaseKotlinRelativeLayout {

  public MapLocationDingView(Context context) {
    super(context);
    init();
  }

  public MapLocationDingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if(hasWindowFocus) {
      freshViewByWhetherLogin();
    }
  }

  @Override
  public int getLayoutViewId() {
    return R.layout.map_location_ding_view;
  }

  private void freshViewByWhetherLogin() {
    // The marker hides when a default address exists; for example, an empty location keeps it
    // visible.
    setVisibility(hasDefaultAddress() ? View.GONE : View.VISIBLE);
  }

  private boolean hasDefaultAddress() {
    String defaultAddressLocation = PrefHelper.Companion.getDefaultAddress().getLocation();
    // A location counts only if it has more than five characters.
    return !TextUtils.isEmpty(defaultAddressLocation) && defaultAddressLocation.length() > 5;
  }

}
