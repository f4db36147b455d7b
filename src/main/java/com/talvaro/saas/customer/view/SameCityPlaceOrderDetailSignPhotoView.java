/*
 * Shows two photo items of an order detail, the photo attached to a camera order and the sign-off
 * goods photo, and each opens a preview through ImgHelper when clicked. setData sets visibility
 * from the creation type, express status and image values, loads images with GlideHelper, and
 * installs new click listeners that capture that call's image paths. previewSignPhoto and
 * previewOrderPhoto do the same thing and differ only in which listener calls them.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.glide.GlideHelper;
import com.talvaro.saas.customer.order.camera.ImgHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 同城下单订单详情签收照片显示视图
 */
public final class SameCityPlaceOrderDetailSignPhotoView extends BaseKotlinRelativeLayout {
    public Map<Integer, View> _$_findViewCache;

    /**
     * The cache is created before init() so that lookups made during init() have a map.
     */
    public SameCityPlaceOrderDetailSignPhotoView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public SameCityPlaceOrderDetailSignPhotoView(@NotNull Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    /**
     * Passes the path to ImgHelper's toPreImage together with this view's context.
     */
    static final void previewSignPhoto(SameCityPlaceOrderDetailSignPhotoView signPhotoView, String imagePath, View view) {
        ImgHelper.Companion companion = ImgHelper.Companion;
        Context context = signPhotoView.getContext();
        companion.toPreImage(context, imagePath);
    }

    static final void previewOrderPhoto(SameCityPlaceOrderDetailSignPhotoView signPhotoView, String imagePath, View view) {
        ImgHelper.Companion companion = ImgHelper.Companion;
        Context context = signPhotoView.getContext();
        companion.toPreImage(context, imagePath);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lazy lookup: a cached view is returned directly, and otherwise findViewById runs and a
        // found view is stored.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_place_order_detail_sign_photo_view;
    }

    /**
     * Both items are recomputed on each call, so a view reused for another order loses the
     * previous visibility.
     */
    public final void setData(@NotNull ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        int orderCreationType = expressOrderAppDetailRequestBean.getOrderCreationType();
        String expressStatus = expressOrderAppDetailRequestBean.getExpressStatus();
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.postOrderItemView)).setVisibility((orderCreationType == OrderCreationType.CameraOrder.getType() && TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus())) ? View.VISIBLE : View.GONE);
        // Captured as final so that the listener previews this call's photo; each setData replaces
        // the listener with a new one.
        final String photoOrderImg = expressOrderAppDetailRequestBean.getPhotoOrderImg();
        GlideHelper.display((ImageView) _$_findCachedViewById(R.id.postOrderImageView), photoOrderImg, 4, R.mipmap.saas_icon_def_empty);
        ((ImageView) _$_findCachedViewById(R.id.postOrderImageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SameCityPlaceOrderDetailSignPhotoView.previewOrderPhoto(SameCityPlaceOrderDetailSignPhotoView.this, photoOrderImg, view);
            }
        });
        // The sign item is visible whenever goodsImg is non-empty, but its image loads only for a
        // completed order. An unfinished order with a goods image therefore shows the item without
        // loading that image.
        final String goodsImg = expressOrderAppDetailRequestBean.getGoodsImg();
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.signOrderItemView)).setVisibility(TextUtils.isEmpty(goodsImg) ? View.GONE : View.VISIBLE);
        if (TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus()) && !TextUtils.isEmpty(goodsImg)) {
            GlideHelper.display((ImageView) _$_findCachedViewById(R.id.signOrderImageView), goodsImg, 4, R.mipmap.saas_icon_def_empty);
        }
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.signOrderItemView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This listener sits on the whole sign item, while the order photo's listener sits
                // on its image view.
                SameCityPlaceOrderDetailSignPhotoView.previewSignPhoto(SameCityPlaceOrderDetailSignPhotoView.this, goodsImg, view);
            }
        });
    }
}
