/*
 * Shows a message with one caller-labelled button and reports its press through onSingleBtnClick
 * of an optional OnCommonDialogListener. The layout is inflated in onCreate before init, so
 * setParams works only after that. show applies a width of the display width minus 72dp once the
 * window exists.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.DeviceInfoHelper;

public final class CommonPatternSingleBtnDialog extends BaseKotlinDialog {
   private OnCommonDialogListener onCommonDialogListener;

   public CommonPatternSingleBtnDialog(Context context) {
      super(context, R.style.CyDialog);
   }

   public final OnCommonDialogListener getOnCommonDialogListener() {
      return this.onCommonDialogListener;
   }

   public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
      this.onCommonDialogListener = onCommonDialogListener;
   }

   /**
    * The text goes to the same singleBtn view that initListeners wires, so the labelled button is
    * the one that triggers the callback.
    */
   public final void setParams(String content, String btnText) {
      ((TextView)this.findViewById(R.id.contentTextView)).setText(content);
      ((TextView)this.findViewById(R.id.singleBtn)).setText(btnText);
   }

   @Override
   public void initListeners() {
      ((TextView)this.findViewById(R.id.singleBtn)).setOnClickListener(view -> handleSingleClick(this, view));
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.common_pattern_single_btn_dialog);
      this.init();
   }

   @Override
   public void show() {
      super.show();
      // Attributes are read and written back only when a window exists; without one, the default
      // size stays.
      WindowManager.LayoutParams attributes = null;
      Window window = this.getWindow();
      if (window != null) {
         attributes = window.getAttributes();
      }

      if (attributes != null) {
         attributes.width = this.getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoHelper.dip2px(this.getContext(), 72.0F);
      }

      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         currentWindow.setAttributes(attributes);
      }
   }

   /**
    * Only onSingleBtnClick is called, never the left or right callbacks, and only after the dialog
    * is dismissed.
    */
   private static final void handleSingleClick(CommonPatternSingleBtnDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onSingleBtnClick();
      }

   }
}
