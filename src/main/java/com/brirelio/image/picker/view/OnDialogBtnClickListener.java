/*
 * Concrete class with empty onCancel and onSure, so subclasses override only what they need.
 */
package com.brirelio.image.picker.view;

public class OnDialogBtnClickListener {

    public void onCancel() {
    }

    public void onSure() {
    }
}
