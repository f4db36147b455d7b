/*
 * Asks the user to confirm cancelling an order, showing a deducted and a refunded amount, and
 * reports the answer through an optional OnCommonDialogListener. onCreate inflates the layout and
 * calls init, setParams fills the two amounts, and show resizes the window after it appears. Both
 * buttons dismiss first and then call the matching listener method.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;
import com.talvaro.saas.customer.utils.Util;

public final class CancelOrderDialog extends BaseKotlinDialog {
   private OnCommonDialogListener onCommonDialogListener;

   public CancelOrderDialog(Context context) {
      super(context, R.style.CyDialog);
   }

   public final OnCommonDialogListener getOnCommonDialogListener() {
      return this.onCommonDialogListener;
   }

   public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
      this.onCommonDialogListener = onCommonDialogListener;
   }

   /**
    * Both strings pass through Util.changeF2Y before display. The views exist only after onCreate
    * has set the layout, so calling this earlier makes findViewById return null.
    */
   public final void setParams(String deductAmount, String refundAmount) {
      ((TextView)this.findViewById(R.id.kouKuanTextView)).setText(Util.changeF2Y(deductAmount));
      ((TextView)this.findViewById(R.id.tuiKuanTextView)).setText(Util.changeF2Y(refundAmount));
   }

   @Override
   public void initListeners() {
      ((TextView)this.findViewById(R.id.leftBtnTextView)).setOnClickListener(view -> handleLeftClick(this, view));
      ((TextView)this.findViewById(R.id.rightBtnTextView)).setOnClickListener(view -> handleRightClick(this, view));
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.cancel_order_dialog);
      this.init();
   }

   @Override
   public void show() {
      super.show();
      WindowManager.LayoutParams attributes = null;
      Window window = this.getWindow();
      if (window != null) {
         attributes = window.getAttributes();
      }

      // Unlike the sibling dialogs, the normal path uses the full display width with no margin
      // subtracted. The dip2px-based width is used only when context, resources or display metrics
      // are null.
      if (attributes != null) {
         Context context = this.getContext();
         Resources resources;
         DisplayMetrics displayMetrics;
         int widthPixels;
         if (context != null && (resources = context.getResources()) != null
               && (displayMetrics = resources.getDisplayMetrics()) != null) {
            widthPixels = displayMetrics.widthPixels;
         } else {
            // Fall back to a 375dp wide screen minus margins when display metrics are unavailable
            widthPixels = DeviceInfoHelper.dip2px(this.getContext(), 375.0F) - DeviceInfoHelper.dip2px(this.getContext(), 30.0F);
         }

         attributes.width = widthPixels;
      }

      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         currentWindow.setAttributes(attributes);
      }
   }

   /**
    * Calls dismiss before onLeftBtnClick, so the listener runs with this dialog already dismissed.
    * A null listener just closes it.
    */
   static final void handleLeftClick(CancelOrderDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onLeftBtnClick();
      }

   }

   /**
    * Follows the same order as the left button but reports onRightBtnClick.
    */
   static final void handleRightClick(CancelOrderDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onRightBtnClick();
      }

   }
}
