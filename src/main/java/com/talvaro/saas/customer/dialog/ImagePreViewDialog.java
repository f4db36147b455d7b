/*
 * Full-screen dialog showing one image in a PhotoView, where a tap dismisses it. setParams loads
 * the given path through ImageLoaderV4 with a default empty-state image.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.glide.ImageLoaderV4;
import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览
 */
public final class ImagePreViewDialog extends BaseKotlinDialog {

    public ImagePreViewDialog(Context context) {
        super(context, R.style.label_dialog);
    }

    /**
     * Any tap on the photo closes the preview.
     */
    private static final void onPhotoClick(ImagePreViewDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void initListeners() {
        // PhotoView's touch handler takes the taps, so a tap arrives as a view tap.
        ((PhotoView) findViewById(R.id.documents_image_photo_view)).setOnViewTapListener(
                (view, x, y) -> onPhotoClick(this, view));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_image_order);
        init();
    }

    /**
     * Looks up the PhotoView from the layout set in onCreate, so call this after the dialog has
     * been created, for example after show().
     */
    public final void setParams(String imagePath) {
        PhotoView photoView = (PhotoView) findViewById(R.id.documents_image_photo_view);
        ImageLoaderV4.getInstance().displayImage(getContext(), imagePath, photoView, R.mipmap.saas_icon_def_empty);
    }
}
