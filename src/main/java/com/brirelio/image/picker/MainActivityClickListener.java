/*
 * Maps each button click to one MainActivity action by the id fixed at construction. Ids 0 and 1
 * request album or camera permission, and 2 opens the album picker. Any other id, including 3,
 * opens camera capture. Holding the activity reference lets one class serve all four buttons.
 */
package com.brirelio.image.picker;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int actionId;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    //点击
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                MainActivity.onAlbumPermissionClick(this.activity, view);
                break;
            }
            case 1: {
                MainActivity.onCameraPermissionClick(this.activity, view);
                break;
            }
            case 2: {
                MainActivity.onOpenAlbumClick(this.activity, view);
                break;
            }
            // The default branch, rather than a case 3, catches every id above 2, so an unexpected
            // id still opens the camera.
            default: {
                MainActivity.onOpenCameraClick(this.activity, view);
                break;
            }
        }
    }
}
