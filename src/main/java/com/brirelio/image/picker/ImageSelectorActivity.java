/*
 * Handles one pick or permission request per launch and finishes itself once it has an answer.
 * onCreate chooses from the intent extras: a permission request alone, the camera (asking for
 * CAMERA first when needed), or the system content picker. The launchers route results to
 * onCameraResult, onAlbumResult or the permission handlers. Picked images go to process(), which
 * copies and optionally crops them on a worker thread and passes the paths to deliver() on the UI
 * thread. Answers go to the static listeners, each read and cleared once, or else to the activity
 * result.
 */
package com.brirelio.image.picker;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.brirelio.image.picker.listener.OnImagePickerResultListener;
import com.brirelio.image.picker.permission.ImagePickerPermissionCheckHelper;
import com.brirelio.image.picker.permission.OnImagePickerPermissionRequestListener;
import com.brirelio.image.picker.utils.ImageSelector;
import com.brirelio.image.picker.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen, without a view of its own: it opens the system image picker or the camera,
 * copies the picked images into the picker's cache folder, crops them to a square when asked and
 * returns their paths (extra ImageSelector.SELECT_RESULT, or the listener of start(activity,
 * listener)). With KEY_PERMISSION_ONLY it only requests the album or camera permission.
 */
public class ImageSelectorActivity extends AppCompatActivity {
    public static final String KEY_SINGLE = "single";
    public static final String KEY_CROP = "crop";
    public static final String KEY_ONLY_TAKE_PHOTO = "onlyTakePhoto";
    public static final String KEY_PERMISSION_ONLY = "permissionOnly";
    public static final String KEY_ALBUM_PERMISSION = "albumPermission";
    private static final String KEY_CAMERA_FILE = "cameraFile";

    /**
     * Static so the caller's listener outlives the activity launch. deliver() or deny() takes and
     * clears it, so each one is called at most once and must be set again for the next launch.
     */
    public static OnImagePickerResultListener resultListener;
    public static OnImagePickerPermissionRequestListener permissionListener;

    /**
     * The launchers are registered as field initializers, because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    @SuppressWarnings("unchecked")
    private final ActivityResultLauncher<String> albumPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageSelectorResultCallback(this, 0));
    @SuppressWarnings("unchecked")
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImageSelectorResultCallback(this, 1));
    private final ActivityResultLauncher<Intent> albumLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onAlbumResult(result.getResultCode() == RESULT_OK ? result.getData() : null));
    /**
     * TakePicture writes into the given Uri and reports only success or failure, so the target
     * path is kept in cameraFile.
     */
    private final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onCameraResult);

    /**
     * Saved across recreation in onSaveInstanceState, because the camera result does not carry the
     * path.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here keeps a recreated activity from launching a second picker, permission
        // request or camera.
        if (savedInstanceState != null) {
            // Recreated while the picker or camera is open: its result comes to the launchers.
            String path = savedInstanceState.getString(KEY_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent intent = getIntent();
        if (intent.getBooleanExtra(KEY_PERMISSION_ONLY, false)) {
            // When the extra is missing, the album permission is the one requested.
            if (intent.getBooleanExtra(KEY_ALBUM_PERMISSION, true)) {
                albumPermissionLauncher.launch(ImagePickerPermissionCheckHelper.albumPermission());
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        } else if (intent.getBooleanExtra(KEY_ONLY_TAKE_PHOTO, false)) {
            // If CAMERA is already granted, the camera opens at once. Otherwise the permission
            // result leads through handleCameraPermissionResult to openCamera() or deny().
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        } else {
            // The system picker needs no permission.
            albumLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !isSingle()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getPath());
        }
    }

    /**
     * The album permission is requested only for a permission-only request, so its result always
     * ends through finishPermissionRequest.
     */
    public static void handleAlbumPermissionResult(ImageSelectorActivity activity, Boolean granted) {
        activity.finishPermissionRequest(granted);
    }

    /**
     * The camera permission serves both a permission-only request and the take-photo flow;
     * KEY_PERMISSION_ONLY decides which one is running.
     */
    public static void handleCameraPermissionResult(ImageSelectorActivity activity, Boolean granted) {
        if (activity.getIntent().getBooleanExtra(KEY_PERMISSION_ONLY, false)) {
            activity.finishPermissionRequest(granted);
        } else if (granted) {
            activity.openCamera();
        } else {
            activity.deny();
        }
    }

    /**
     * Cropping implies single selection: with KEY_CROP, the picker opens with EXTRA_ALLOW_MULTIPLE
     * false.
     */
    private boolean isSingle() {
        return getIntent().getBooleanExtra(KEY_SINGLE, false) || getIntent().getBooleanExtra(KEY_CROP, false);
    }

    private void finishPermissionRequest(boolean granted) {
        // Taken and cleared before it is called, so the listener is told once and the static slot
        // no longer holds it.
        OnImagePickerPermissionRequestListener listener = permissionListener;
        permissionListener = null;
        if (listener != null) {
            if (granted) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }
        }
        finish();
    }

    private void openCamera() {
        // The millisecond time stamp names the file. The .imageSelectorProvider authority must
        // cover the image cache folder; otherwise getUriForFile throws and the catch below answers
        // with null.
        cameraFile = new File(ImageUtil.getImageCacheDir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            cameraLauncher.launch(FileProvider.getUriForFile(this, getPackageName() + ".imageSelectorProvider", cameraFile));
        } catch (RuntimeException e) {
            // No camera app.
            e.printStackTrace();
            // Answers the caller with null, so the screen still finishes instead of staying open
            // with no view.
            deliver(null);
        }
    }

    private void onCameraResult(Boolean taken) {
        // A reported success with an empty or missing file counts as failure, since length() is 0
        // for a file that does not exist.
        if (Boolean.TRUE.equals(taken) && cameraFile != null && cameraFile.length() > 0) {
            List<Uri> uris = new ArrayList<>();
            // A file Uri makes copy() return this path directly, without a second copy.
            uris.add(Uri.fromFile(cameraFile));
            process(uris);
        } else {
            if (cameraFile != null) {
                // Removes whatever the camera left at the path, so nothing unused stays in the
                // cache.
                cameraFile.delete();
            }
            deliver(null);
        }
    }

    private void onAlbumResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Multiple selections arrive as ClipData, and a single pick may arrive only through
        // getData(). Both are read, with ClipData checked first.
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // Nothing picked, including a cancelled picker, answers with null.
        if (uris.isEmpty()) {
            deliver(null);
        } else {
            process(uris);
        }
    }

    /**
     * Copies (and crops) the images off the main thread, then delivers their paths.
     */
    private void process(List<Uri> uris) {
        // Read on the UI thread before the worker starts. The worker uses only these locals and
        // the Uris.
        boolean crop = getIntent().getBooleanExtra(KEY_CROP, false);
        String dir = ImageUtil.getImageCacheDir(this);
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                try {
                    // The index keeps names apart when several images are copied within the same
                    // millisecond, for example IMG_<time>_0.jpg and IMG_<time>_1.jpg.
                    String path = copy(uris.get(i), new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                    paths.add(crop ? cropSquare(path, dir) : path);
                } catch (Exception e) {
                    // A failed image is skipped, and the rest are still returned.
                    e.printStackTrace();
                }
            }
            // When no image was copied the answer is null, the same as a cancel. deliver() runs on
            // the UI thread because it finishes the activity.
            runOnUiThread(() -> deliver(paths.isEmpty() ? null : paths));
        }).start();
    }

    private String copy(Uri uri, File target) throws Exception {
        // A file Uri, like the camera's, already names a readable path. It is returned without
        // copying, and target is never created.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Streams the content into target in 8 KB blocks; both streams are closed even when a read
        // throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return target.getPath();
    }

    /**
     * Saves the centred square of the image (its longer side at most 2048 px) as a new file.
     */
    private String cropSquare(String path, String dir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits within 2048. For a 5000x3000 image
        // the longer side goes 5000, 2500, 1250, so inSampleSize 4 decodes about 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file decodes to null, and the uncropped path is returned.
        if (bitmap == null) {
            return path;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Cuts the centred square. For a 1250x750 bitmap the size is 750, and the offsets are
        // (1250-750)/2 = 250 across and 0 down.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // Naming the result CROP_ plus the copied file's name keeps the cropped file beside its
        // source in the same folder.
        String cropped = ImageUtil.saveImage(square, dir, "CROP_" + new File(path).getName());
        // If saving fails, the uncropped path is returned, so the caller still gets an image.
        return cropped != null ? cropped : path;
    }

    private void deny() {
        // Takes and clears the listener like deliver(), but reports the refused camera permission
        // instead of a result.
        OnImagePickerResultListener listener = resultListener;
        resultListener = null;
        if (listener != null) {
            listener.onPermissionDenied();
        }
        finish();
    }

    private void deliver(ArrayList<String> paths) {
        OnImagePickerResultListener listener = resultListener;
        resultListener = null;
        if (listener != null) {
            listener.onResult(paths);
        } else if (paths != null) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }
}
