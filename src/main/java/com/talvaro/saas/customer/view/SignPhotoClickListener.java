/*
 * Routes a click to one of two static preview methods on SameCityPlaceOrderDetailSignPhotoView,
 * passing the clicked view and the text captured at construction. An actionId of 0 calls
 * previewOrderPhoto, and every other value falls through to previewSignPhoto.
 */
package com.talvaro.saas.customer.view;

import android.view.View;

// One listener class for both photo clicks; actionId picks the handler.
public final class SignPhotoClickListener implements View.OnClickListener {
    public final int actionId;
    public final SameCityPlaceOrderDetailSignPhotoView signPhotoView;
    public final String text;

    /**
     * All three fields are final, so each instance is fixed to one view, one text and one action
     * for its whole life.
     */
    public SignPhotoClickListener(SameCityPlaceOrderDetailSignPhotoView sameCityPlaceOrderDetailSignPhotoView, String text, int actionId) {
        this.actionId = actionId;
        this.signPhotoView = sameCityPlaceOrderDetailSignPhotoView;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        String text = this.text;
        SameCityPlaceOrderDetailSignPhotoView signPhotoView = this.signPhotoView;
        switch (actionId) {
            case 0:
                SameCityPlaceOrderDetailSignPhotoView.previewOrderPhoto(signPhotoView, text, view);
                break;
            default:
                SameCityPlaceOrderDetailSignPhotoView.previewSignPhoto(signPhotoView, text, view);
                break;
        }
    }
}
