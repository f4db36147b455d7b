/*
 * Shows one image full-screen under a transparent status bar and closes when it is tapped. The URL
 * comes from the imageUrl extra and is loaded into the photo view, with saas_icon_def_empty passed
 * as the default image.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityDocumentsImageOrderBinding;
import com.talvaro.saas.customer.glide.ImageLoaderV4;

/**
 * 证件原图
 */
public class DocumentsImageOrderActivity extends ProductBaseActivity<ActivityDocumentsImageOrderBinding> implements View.OnClickListener {

    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_documents_image_order;
    }

    @Override
    public void loadData() {
        super.loadData();
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarColor(R.color.colorTransparent);
        statusBarConfig.statusBarDarkFont(true);
        // With fitsSystemWindows false the content can draw under the transparent status bar.
        statusBarConfig.fitsSystemWindows(false);
        statusBarConfig.init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("imageUrl");
        }

        ImageLoaderV4.getInstance().displayImage(this, imageUrl, bindingView.documentsImagePhotoView, R.mipmap.saas_icon_def_empty);

        // PhotoView's touch handler takes the taps, so a tap arrives as a view tap.
        bindingView.documentsImagePhotoView.setOnViewTapListener((view, x, y) -> onClick(view));
    }

    @Override
    public void onClick(View v) {
        // Only a tap on the photo view closes the screen.
        if (v.getId() == R.id.documents_image_photo_view) {
            finish();
        }
    }
}
