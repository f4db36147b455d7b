/*
 * Presents a picker screen whose buttons launch the ImageSelector library for a camera shot or a
 * single album image, with cropping on only when the "cameraCrop" extra is 0, its default. The
 * chosen image's bitmap is fetched through ImageLoaderV4 and saved to the image cache directory.
 * BitmapUtils.getBitmap turns it into a second bitmap, which is saved again, and that bitmap and
 * its path go to the static onNewImageSelectListener. Callers must set that listener before
 * starting the activity. Each cancel, result or caught-exception path notifies it at most once and
 * then sets it to null, so one listener serves one pick.
 */
package com.talvaro.saas.customer.order.camera

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar

import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.base.BaseKotlinActivity
import com.talvaro.saas.customer.base.LoadingDialogHelper
import com.talvaro.saas.customer.glide.ImageLoaderV4
import com.talvaro.saas.customer.utils.BitmapUtils
import com.talvaro.saas.customer.utils.MLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brirelio.image.picker.utils.ImageSelector
import com.brirelio.image.picker.utils.ImageUtil

import java.util.Calendar
import java.util.Locale

class ImageSelectForInclueActivity : BaseKotlinActivity() {

    companion object {
        /**
         * Held statically so the result can still be delivered after this activity finishes;
         * assigning a new listener while a pick is pending replaces the earlier one, whose caller
         * then hears nothing.
         */
        var onNewImageSelectListener: OnNewImageSelectListener? = null
    }

    /**
     * 0 turns cropping on in both openAlbum and takePhoto; any other value turns it off.
     */
    private var cameraCrop = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_select_for_include)
        ImmersionBar.with(this).apply {
            statusBarColor(com.talvaro.saas.customer.R.color.colorTransparent)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            init()
        }
        initActivities()
    }

    private fun setBehavior(container: View) {
        val parent = container.parent
        val behavior = BottomSheetBehavior.from(parent as View)
        behavior.peekHeight = 2530
        (container.parent as View).setBackgroundColor(
            resources.getColor(
                com.talvaro.saas.customer.R.color.colorTransparent
            )
        )
    }

    private fun openAlbum() {
        // Single selection with a camera tile and preview; request code 2 is never compared in
        // onActivityResult, so any result that comes back is handled as this pick.
        ImageSelector.builder()
            .useCamera(true)
            .setSingle(true)
            .setCrop(cameraCrop == 0)
            .canPreview(true)
            .start(this, 2)
    }

    private fun takePhoto() {
        ImageSelector.builder()
            .onlyTakePhoto(true)
            .setCrop(cameraCrop == 0)
            .start(this, 2)
    }

    override fun getIntentData() {
        cameraCrop = intent.getIntExtra("cameraCrop", 0)
        MLog.e("=======cameraCrop========:: $cameraCrop")
    }

    override fun initListeners() {
        findViewById<TextView>(com.talvaro.saas.customer.R.id.takePhotoTextView)?.setOnClickListener {
            takePhoto()
        }

        findViewById<TextView>(com.talvaro.saas.customer.R.id.openAlbumTextView)?.setOnClickListener {
            openAlbum()
        }

        findViewById<TextView>(com.talvaro.saas.customer.R.id.cancelTextView)?.setOnClickListener {
            finish()
            onNewImageSelectListener?.onCancel()
            onNewImageSelectListener = null
        }

        // A tap on bgView runs the same finish, cancel and clear sequence as the cancel button.
        findViewById<View>(com.talvaro.saas.customer.R.id.bgView)!!.setOnClickListener {
            finish()
            onNewImageSelectListener?.onCancel()
            onNewImageSelectListener = null
        }

    }

    override fun onBackPressed() {
        // onCancel fires before super.onBackPressed, which closes the activity through the
        // overridden finish below.
        onNewImageSelectListener?.onCancel()
        onNewImageSelectListener = null
        super.onBackPressed()
    }

    override fun finish() {
        // Every close goes through here, so the loading dialog shown in onActivityResult is hidden
        // and the activity closes with no transition animation.
        LoadingDialogHelper.instance.hideLoading()
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // A null Intent counts as a cancel: the run block finishes, notifies and returns from
            // onActivityResult before getStringArrayListExtra is reached.
            val imageUris = (data ?: run {
                // 取消
                finish()
                onNewImageSelectListener?.onCancel()
                onNewImageSelectListener = null
                return
            }).getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            if (imageUris == null || imageUris.isEmpty()) {
                // 取消
                finish()
                onNewImageSelectListener?.onCancel()
                onNewImageSelectListener = null
                return
            }
            LoadingDialogHelper.instance.showLoading(this, "")
            // Only the first path is used, which matches setSingle(true) and onlyTakePhoto.
            ImageLoaderV4.getInstance().getBitmapFromCache(this, imageUris.get(0)) {
                // The timestamp has one-second resolution and names both saved files, as
                // <stamp>first.jpg and <stamp>.jpg, so two picks in the same second reuse the same
                // names.
                val timeStr = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.getDefault())).toString()
                ImageUtil.getImageCacheDir(this).let { path ->
                    val firstSavePath = ImageUtil.saveImage(it, path, timeStr + "first.jpg")
                    val newBitmap: Bitmap = BitmapUtils.getBitmap(it, firstSavePath)

                    // 保存图片到cache里
                    val imagePath = ImageUtil.saveImage(newBitmap, path, timeStr + ".jpg")
                    MLog.e("====imagePath:: $imagePath")
                    finish()// finish当前activity后，再通过runOnUiThread回调处理结果
                    runOnUiThread {
                        onNewImageSelectListener?.onResult(newBitmap, imagePath)
                        if (onNewImageSelectListener != null) {
                            onNewImageSelectListener = null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This path does not call finish, so the activity stays open with the loading dialog
            // hidden and the listener cleared.
            e.printStackTrace()
            // 取消
            onNewImageSelectListener?.onCancel()
            onNewImageSelectListener = null
            LoadingDialogHelper.instance.hideLoading()
        }
    }
}
