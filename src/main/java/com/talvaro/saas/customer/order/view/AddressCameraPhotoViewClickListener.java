/*
 * Routes clicks on an AddressCameraPhotoView to one of its three static handlers, chosen by the
 * index fixed at construction, so one listener class serves several buttons.
 */
package com.talvaro.saas.customer.order.view;

import android.view.View;

public final class AddressCameraPhotoViewClickListener implements View.OnClickListener {

    public final int index;
    public final AddressCameraPhotoView cameraPhotoView;

    public AddressCameraPhotoViewClickListener(AddressCameraPhotoView view, int i) {
        this.index = i;
        this.cameraPhotoView = view;
    }

    @Override
    public final void onClick(View it) {
        // Index 0 opens the image picker, 1 shows the remarks dialog, and every other value falls
        // to the camera order handler.
        switch (this.index) {
            case 0:
                AddressCameraPhotoView.openImagePicker(cameraPhotoView, it);
                break;
            case 1:
                AddressCameraPhotoView.showRemarksDialog(cameraPhotoView, it);
                break;
            default:
                AddressCameraPhotoView.openCameraOrderDescribe(cameraPhotoView, it);
                break;
        }
    }
}
