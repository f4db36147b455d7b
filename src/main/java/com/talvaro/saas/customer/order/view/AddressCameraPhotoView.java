/*
 * Order panel section that lets the user pick an address photo, enter an order remark and open a
 * camera order help page. Tapping the photo opens an image chooser and uploads the chosen file
 * path. On success the image is shown through setImage, which notifies the same-city panel
 * listener, and then the photo view listener gets the uploaded result. Remark entry goes through a
 * dialog that is prefilled with the current text. The shown text is updated on the main thread,
 * while the raw remark goes to the listener. setOrderCreateType shows the camera section only for
 * camera orders.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnOrderRemarkListener;
import com.talvaro.saas.customer.glide.ImageLoaderV4;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.camera.ImgHelper;
import com.talvaro.saas.customer.order.camera.OnNewImageSelectListener;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.talvaro.saas.customer.utils.ToastUtils;
import com.talvaro.saas.customer.view.App;

public final class AddressCameraPhotoView extends BaseKotlinRelativeLayout {


    /**
     * 监听
     */
    private OnAddressCameraPhotoViewListener onAddressCameraPhotoViewListener;

    /**
     * 同城单面板监听
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    /**
     * 主线程 Handler
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Both constructors call init right after super, so inflation and listener setup happen at
     * construction.
     */
    public AddressCameraPhotoView(Context context) {
        super(context);
        init();
    }

    public AddressCameraPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews() {
        // Inflates the layout as children of this view, which the cached view lookups in the other
        // methods depend on.
        inflate(getContext(), R.layout.address_camera_photo_view, this);
    }

    public OnAddressCameraPhotoViewListener getOnAddressCameraPhotoViewListener() {
        return onAddressCameraPhotoViewListener;
    }

    public void setOnAddressCameraPhotoViewListener(OnAddressCameraPhotoViewListener onAddressCameraPhotoViewListener) {
        this.onAddressCameraPhotoViewListener = onAddressCameraPhotoViewListener;
    }

    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    @Override
    public void initListeners() {
        /*选择照片框*/
        ((ImageView) _$_findCachedViewById(R.id.receiveAddressImageView)).setOnClickListener(v -> {
            // 弹框选择照片
            ImgHelper.Companion.showImageDialog(getContext(), false, new OnNewImageSelectListener() {
                @Override
                public void onResult(Bitmap bitmap, String imgPath) {
                    // Only the file path is uploaded. The bitmap from the chooser is not used
                    // here.
                    AppNetHelper.Companion.getInstance().uploadImageFile(
                            imgPath, new ResultCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    // The loading dialog is hidden before the null check, so it
                                    // closes even when the upload returns no result.
                                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                                    if (result == null) {
                                        return;
                                    }
                                    MLog.e("======上传图片onSuccess========: " + result);
                                    // setImage notifies the same-city panel listener first, then
                                    // the photo view listener receives the same result.
                                    setImage(result);
                                    if (null != onAddressCameraPhotoViewListener) {
                                        onAddressCameraPhotoViewListener.onImageUploadSuccess(result);
                                    }
                                }

                                @Override
                                public void onStart() {
                                    // Shows the loading dialog with an empty message for the
                                    // duration of the upload.
                                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext(), "");
                                }

                                @Override
                                public void onFail(String e) {
                                    // On failure the loading dialog closes and a toast asks the
                                    // user to retry. Neither listener is called, and the previous
                                    // image stays.
                                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                                    MLog.e("======上传图片onFail============:: " + e);
                                    ToastUtils.showToast(App.getContext(), "图片上传失败，请重试", Toast.LENGTH_LONG);
                                }
                            });
                }
            });
        });
        /*订单备注*/
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.orderMarkItemView)).setOnClickListener(v -> {
            // 弹框输入备注
            DialogHelper.Companion.showDialogForRemarks(getContext(), (((TextView) _$_findCachedViewById(R.id.orderMarkTextView)).getText().toString()),
                    new OnOrderRemarkListener() {
                        @Override
                        public void onResult(String reMarks) {
                            // An empty remark shows the placeholder text, but the listener still
                            // gets the original value. For example, "" displays "请输入订单备注" while
                            // onReMarksFresh receives "".
                            String marks = reMarks;
                            if (TextUtils.isEmpty(marks)) {
                                marks = "请输入订单备注";
                            }
                            String finalMarks = marks;
                            // Posts the TextView update to the main looper so it runs on the UI
                            // thread whichever thread delivers the dialog result.
                            mHandler.post(() -> {
                                setMarks(finalMarks);
                            });
                            if (null != onAddressCameraPhotoViewListener) {
                                onAddressCameraPhotoViewListener.onReMarksFresh(reMarks);
                            }
                        }
                    });
        });
        /*了解更多，拍照下单说明*/
        ((ImageView) _$_findCachedViewById(R.id.infoImageView)).setOnClickListener(v -> {
            // Opens the web page describing camera orders.
            PageEnterHelper.Companion.toCameraOrderDescribeWebView(getContext());
        });
    }

    /**
     * 设置图片
     *
     * @param url url
     */
    public void setImage(String url) {
        // A null or empty url returns early, so the image is left unchanged and the panel listener
        // is not notified.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The corner radius is 4 converted by screen density, for example 4 × 3.0 = 12 pixels. The
        // mipmap resource is the placeholder image.
        ImageLoaderV4.getInstance().displayRoundImage(getContext(), url, (ImageView) _$_findCachedViewById(R.id.receiveAddressImageView), R.mipmap.saas_icon_def_empty, (int) (4 * ScreenAdaptive.getDensity()));
        if (null != onSameCityOrderPanelViewListener) {
            // Passes the url on to the same-city panel listener so it can store the order image.
            onSameCityOrderPanelViewListener.onOderImageFresh(url == null ? "" : url);
        }
    }

    /**
     * 设置订单备注
     *
     * @param marks 备注
     */
    public void setMarks(String marks) {
        ((TextView) _$_findCachedViewById(R.id.orderMarkTextView)).setText(marks);
    }

    /**
     * 根据下单类型设置显示隐藏
     *
     * @param type type
     */
    public void setOrderCreateType(int type) {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.cameraOrderImageView)).setVisibility(OrderCreationType.CameraOrder.getType() == type ? View.VISIBLE : View.GONE);
    }


}
