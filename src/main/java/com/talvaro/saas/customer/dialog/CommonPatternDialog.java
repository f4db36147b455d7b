/*
 * Shows a message with two buttons whose labels the caller supplies, and forwards the chosen
 * button to an optional OnCommonDialogListener. setParams must run after onCreate has inflated the
 * layout, since it looks views up by id. show sets the window width once the dialog is visible,
 * and each button dismisses before its callback.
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

public final class CommonPatternDialog extends BaseKotlinDialog {
   private OnCommonDialogListener onCommonDialogListener;

   public CommonPatternDialog(Context context) {
      super(context, R.style.CyDialog);
   }

   public final OnCommonDialogListener getOnCommonDialogListener() {
      return this.onCommonDialogListener;
   }

   public final void setOnCommonDialogListener(OnCommonDialogListener onCommonDialogListener) {
      this.onCommonDialogListener = onCommonDialogListener;
   }

   /**
    * Null arguments are passed straight to setText. The left and right buttons share their ids
    * with initListeners, so the labelled views are the ones that receive clicks.
    */
   public final void setParams(String content, String leftBtnText, String rightBtnText) {
      ((TextView)this.findViewById(R.id.contentTextView)).setText(content);
      ((TextView)this.findViewById(R.id.leftBtn)).setText(leftBtnText);
      ((TextView)this.findViewById(R.id.rightBtn)).setText(rightBtnText);
   }

   @Override
   public void initListeners() {
      ((TextView)this.findViewById(R.id.leftBtn)).setOnClickListener(view -> handleLeftClick(this, view));
      ((TextView)this.findViewById(R.id.rightBtn)).setOnClickListener(view -> handleRightClick(this, view));
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.common_pattern_dialog);
      this.init();
   }

   @Override
   public void show() {
      super.show();
      // The width is the display width minus 72dp converted by dip2px. If that returns 216 on a
      // 1080px display, the dialog is 864px wide.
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
    * A missing listener is allowed: the dialog still closes and nothing is reported.
    */
   static final void handleLeftClick(CommonPatternDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onLeftBtnClick();
      }

   }

   static final void handleRightClick(CommonPatternDialog dialog, View view) {
      dialog.dismiss();
      OnCommonDialogListener listener = dialog.onCommonDialogListener;
      if (listener != null) {
         listener.onRightBtnClick();
      }

   }
}
