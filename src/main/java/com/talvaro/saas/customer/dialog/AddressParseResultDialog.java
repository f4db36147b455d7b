/*
 * Shows a parsed address for the user to accept or reject, and reports the choice through an
 * optional OnCommonDialogListener. onCreate inflates the layout and calls init. setData then fills
 * four text views from a LocalAddressInfo, and show widens the window once it is visible. The
 * close button only dismisses, while cancel and confirm dismiss and then call onLeftBtnClick or
 * onRightBtnClick.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;

public final class AddressParseResultDialog extends BaseKotlinDialog {
   /**
    * Null until setOnCommonDialogListener is called. The click handlers read it at click time, so
    * a listener set after show still receives the event.
    */
   private OnCommonDialogListener onCommonDialogListener;

   public AddressParseResultDialog(Context context) {
      super(context, R.style.CyDialog);
   }

   public final OnCommonDialogListener getOnCommonDialogListener() {
      return this.onCommonDialogListener;
   }

   public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
      this.onCommonDialogListener = onCommonDialogListener;
   }

   /**
    * Looks up views with findViewById, so it must run after onCreate has set the layout; otherwise
    * the lookups return null and setText throws. A null info or a null field shows as an empty
    * string, which clears any earlier text in that view.
    */
   public final void setData(LocalAddressInfo info) {
      TextView locationTextView = (TextView)this.findViewById(R.id.locationTextView);
      String address = info != null ? info.getAddress() : null;
      if (address == null) {
         address = "";
      }

      locationTextView.setText(address);
      TextView detailAddressTextView = (TextView)this.findViewById(R.id.detailAddressTextView);
      String addressExtra = info != null ? info.getAddressExtra() : null;
      if (addressExtra == null) {
         addressExtra = "";
      }

      detailAddressTextView.setText(addressExtra);
      TextView nameTextView = (TextView)this.findViewById(R.id.nameTextView);
      String name = info != null ? info.getName() : null;
      if (name == null) {
         name = "";
      }

      nameTextView.setText(name);
      TextView phoneNumTextView = (TextView)this.findViewById(R.id.phoneNumTextView);
      String phone = info != null ? info.getPhone() : null;
      if (phone == null) {
         phone = "";
      }

      phoneNumTextView.setText(phone);
   }

   @Override
   public void initListeners() {
      ((ImageView)this.findViewById(R.id.closeBtn)).setOnClickListener(view -> handleClose(this, view));
      ((TextView)this.findViewById(R.id.cancelBtn)).setOnClickListener(view -> handleCancel(this, view));
      ((TextView)this.findViewById(R.id.confirmBtn)).setOnClickListener(view -> handleConfirm(this, view));
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.address_parse_result_dialog);
      this.init();
   }

   @Override
   public void show() {
      super.show();
      // The width is set after super.show so it applies to the shown window. For example, if
      // dip2px gives 168 for 56dp, a 1080px display yields a 912px-wide dialog.
      WindowManager.LayoutParams attributes = null;
      Window window = this.getWindow();
      if (window != null) {
         attributes = window.getAttributes();
      }

      if (attributes != null) {
         attributes.width = this.getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(this.getContext(), 56.0F);
      }

      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         currentWindow.setAttributes(attributes);
      }
   }

   /**
    * Dismisses without notifying the listener, so closing is reported as neither cancel nor
    * confirm.
    */
   static final void handleClose(AddressParseResultDialog dialog, View view) {
      dialog.dismiss();
   }

   static final void handleCancel(AddressParseResultDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onLeftBtnClick();
      }

   }

   static final void handleConfirm(AddressParseResultDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onRightBtnClick();
      }

   }
}
