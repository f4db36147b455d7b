/*
 * Demo screen that wires four buttons to permission requests and to two image-selector launches,
 * logging every outcome. listeners() attaches one MainActivityClickListener per button, with ids 0
 * to 3, and each listener calls back into a static onXxxClick method. Those methods forward to
 * requestPermission or to an ImageSelector builder. Results come back through the listener
 * callbacks and also through onActivityResult, which reads the selected paths from the returned
 * intent and decodes the first one to log its size.
 */
package com.brirelio.image.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brirelio.image.picker.listener.OnImagePickerResultListener;
import com.brirelio.image.picker.permission.ImagePickerPermissionCheckHelper;
import com.brirelio.image.picker.permission.OnImagePickerPermissionRequestListener;
import com.brirelio.image.picker.utils.ImageSelector;

import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity {

    // 在 Activity 初始化时注册
    private final ActivityResultLauncher requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
                // The cast relies on RequestPermission yielding a Boolean; on denial the log also
                // records whether a rationale should be shown for READ_MEDIA_IMAGES.
                boolean isGranted = (Boolean) result;
                Log.e("http_message", isGranted
                        ? "http_message" + "==========" + "同意" + "==========" + "VERSION: " + Build.VERSION.SDK_INT + "    targetSdkVersion: " + getApplicationInfo().targetSdkVersion
                        : "http_message" + "==========" + "拒绝" + "===" + shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES") + "=======" + "VERSION: " + Build.VERSION.SDK_INT + "    targetSdkVersion: " + getApplicationInfo().targetSdkVersion);
            });

    /**
     * Opens the picker with a camera entry and preview and without cropping; the listener logs
     * only the result count, or null when the list is null.
     */
    private void startImageSelector() {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(false)  // 设置是否使用图片剪切功能。
                .canPreview(true) //选择图片时是否可以预览
                .start(this, new OnImagePickerResultListener() {
                    @Override
                    public void onPermissionDenied() {
                        Log.e("http_message", "========" + "图片处理" + "=====返回结果===监听回调=====权限被拒绝===========");
                    }

                    @Override
                    public void onResult(ArrayList<String> resultList) {

                        Log.e("http_message", "========" + "图片处理" + "=====返回结果=====监听回调=======:: " + (resultList == null ? null : resultList.size()));

                    }
                });
    }

    /**
     * Unlike startImageSelector, this flow enables cropping and offers no album, so the result
     * comes only from a new photo.
     */
    private final void startCameraCapture() {
        ImageSelector.builder()
                .onlyTakePhoto(true) // 设置OnlyTakePhoto后只会拍照，不可以打开本地相册。
                .setCrop(true)  // 设置是否使用图片剪切功能。
                .start(MainActivity.this, new OnImagePickerResultListener() {
                    @Override
                    public void onPermissionDenied() {
                        Log.e("http_message", "========" + "图片处理" + "=====返回结果===监听回调=====权限被拒绝===========");
                    }

                    @Override
                    public void onResult(ArrayList<String> resultList) {
                        Log.e("http_message", "========" + "图片处理" + "=====返回结果=====监听回调=======:: " + (resultList == null ? null : resultList.size()));
                    }
                });
    }


    /**
     * These ids must match the cases in MainActivityClickListener.onClick: 0 album permission, 1
     * camera permission, 2 album picker, and any other id opens camera capture.
     */
    private final void listeners() {
        findViewById(R.id.albumPermissionBtn).setOnClickListener(new MainActivityClickListener(MainActivity.this, 0));
        findViewById(R.id.cameraPermissionBtn).setOnClickListener(new MainActivityClickListener(MainActivity.this, 1));
        findViewById(R.id.openAlbumBtn).setOnClickListener(new MainActivityClickListener(MainActivity.this, 2));
        findViewById(R.id.openCameraBtn).setOnClickListener(new MainActivityClickListener(MainActivity.this, 3));
    }

    /**
     * Static entry points let the separate listener class reach this activity's private methods.
     */
    public static void onAlbumPermissionClick(MainActivity activity, View view) {
        activity.requestPermission(true);
    }

    public static void onCameraPermissionClick(MainActivity activity, View view) {
        activity.requestPermission(false);
    }

    public static void onOpenAlbumClick(MainActivity activity, View view) {
        activity.startImageSelector();
    }

    public static void onOpenCameraClick(MainActivity activity, View view) {
        activity.startCameraCapture();
    }


    /**
     * 请求权限
     *
     * @param albumTag true-请求相册权限，false-请求相机权限
     */
    private void requestPermission(boolean albumTag) {
        // Delegates both the check and the request to ImagePickerPermissionCheckHelper; here the
        // outcome is only logged.
        ImagePickerPermissionCheckHelper.checkPermissions(this, albumTag, new OnImagePickerPermissionRequestListener() {
            @Override
            public void onDenied() {
                Log.e("http_message", "http_message" + "=========" + "权限结果返回" + "====拒绝=====");
            }

            @Override
            public void onGranted() {
                Log.e("http_message", "http_message" + "=========" + "权限结果返回" + "====同意=====");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before listeners() runs, because findViewById finds the buttons
        // only after inflation; otherwise setOnClickListener would be called on null.
        setContentView(R.layout.activity_main);
        // 初始化设置监听
        listeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only logs the SDK level and the target SDK; request codes and grant results are not
        // examined.
        Log.e("http_message", "http_message" + "==========" + "onRequestPermissionsResult" + "==========" + "VERSION: " + Build.VERSION.SDK_INT + "    targetSdkVersion: " + getApplicationInfo().targetSdkVersion);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning early on a null intent, and below on a missing or empty list, guarantees that
        // get(0) has an element.
        if (data == null) {
            return;
        }
        ArrayList<String> resultList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        Log.e("http_message", "========" + "图片处理" + "=====图片数量==onActivityResult=:: " + resultList.size());

        // Only the first path is decoded, even when several images were selected.
        String imagePath = resultList.get(0);

        Log.e("http_message", "========" + "图片处理" + "=====图片最终地址==onActivityResult===imagePath:: " + imagePath);

        // decodeFile returns null when the file cannot be decoded, and the check below skips
        // logging in that case.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        if (bitmap != null) {
            // getByteCount is the bitmap's pixel memory; for example, a 100 by 50 ARGB_8888 bitmap
            // gives 100 × 50 × 4 = 20000 bytes.
            Log.e("http_message", "========" + "图片处理" + "==onActivityResult===" + "b:: " + bitmap.getByteCount() + "  w: " + bitmap.getWidth() + "  h: " + bitmap.getHeight());
        }
    }


}
