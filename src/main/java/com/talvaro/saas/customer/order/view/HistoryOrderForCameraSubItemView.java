/*
 * One image tile in a history order list. setImage remembers a path and loads it into the photo
 * view through GlideHelper, and a tap on the tile hands the remembered path and the view's context
 * to ImgHelper for a preview. setDescribeTxtGone hides the caption text view.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.glide.GlideHelper;
import com.talvaro.saas.customer.order.camera.ImgHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryOrderForCameraSubItemView extends BaseKotlinRelativeLayout {

    /**
     * Last path passed to setImage. The click handler reads it at tap time, so it stays null until
     * setImage runs.
     */
    @Nullable
    private String curImagePath;

    public HistoryOrderForCameraSubItemView(@NotNull Context context) {
        super(context);
        init();
    }

    public HistoryOrderForCameraSubItemView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews() {
        inflate(getContext(), R.layout.history_order_for_camera_sub_item_view, this);
    }

    /**
     * The whole imageItemView layout is the tap target, not only the image.
     */
    @Override
    public void initListeners() {
        ((RelativeLayout) this._$_findCachedViewById(R.id.imageItemView)).setOnClickListener(view -> onImageClickBody(this, view));
    }

    /**
     * Stores the path before loading, so a later tap previews the same path that was displayed.
     */
    public final void setImage(@Nullable String imagePath) {
        this.curImagePath = imagePath;
        GlideHelper.display((ImageView) this._$_findCachedViewById(R.id.receiveAddressPhotoImageView), imagePath, 4, R.mipmap.saas_icon_def_empty);
    }

    /**
     * GONE removes the text view from the layout so it takes no space, and nothing in this class
     * makes it visible again.
     */
    public final void setDescribeTxtGone() {
        ((TextView) this._$_findCachedViewById(R.id.subfixAddressTextView)).setVisibility(View.GONE);
    }

    private static final void onImageClickBody(HistoryOrderForCameraSubItemView subItemView, View view) {
        ImgHelper.Companion.toPreImage(subItemView.getContext(), subItemView.curImagePath);
    }
}
