/*
 * Checks that an order photo and a document image load from the test server into a zoomable
 * PhotoView, and that a single tap closes what hosts them. servedPicture stores a generated PNG in
 * the server state and returns its URL. waitForThePicture tells that picture apart from a
 * placeholder by its exact 4:1 shape, and tap sends a raw touch and then advances the main looper.
 * Each test opens its screen, waits for the picture, taps, and checks that the dialog or activity
 * has closed.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talvaro.saas.customer.activity.DocumentsImageOrderActivity;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.dialog.ImagePreViewDialog;
import com.talvaro.saas.customer.view.SameCityPlaceOrderDetailSignPhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.State;
import uk.co.senab.photoview.PhotoView;

/** Job: a photo shown full screen and zoomable (PhotoView), loaded through ImageLoaderV4. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewingTest {

    /** An 80x20 picture on the stand-in server (4:1, unlike the square placeholder). */
    private static String servedPicture(String name) throws IOException {
        // The PNG is built with desktop ImageIO on the JVM running the test. At 80x20, the width
        // is exactly four times the height, which is the shape waitForThePicture looks for.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        State.Blob blob = new State.Blob();
        blob.contentType = "image/png";
        blob.bytes = png.toByteArray();
        // Locks the shared server state while adding the file, as the other tests do whenever they
        // change it.
        synchronized (TestApp.SERVER.state) {
            TestApp.SERVER.state.files.put(name, blob);
        }
        // Neither test logs in, and the returned path sits under /api/no-auth/files/ followed by
        // the given name.
        return TestApp.baseUrl() + "/api/no-auth/files/" + name;
    }

    private static void waitForThePicture(ImageView view) {
        TestEnv.waitUntil(() -> {
            Drawable d = view.getDrawable();
            // Any drawable that is not a BitmapDrawable counts as not loaded yet. For example,
            // 80x20 passes because 80 == 4 * 20, while a square 64x64 placeholder fails because 64
            // != 256.
            Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            return b != null && b.getWidth() == 4 * b.getHeight();
        });
    }

    /** A finger down and up on the view; the single tap is confirmed after the double-tap wait. */
    private static void tap(View view) {
        // Both events share the down time t and the point (10, 10). The up comes 50 ms later
        // without moving, which the view treats as a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // 500 ms of main-looper time is longer than the platform's default double-tap timeout of
        // 300 ms, so the pending single tap is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void anOrderPhotoOpensInTheZoomablePreviewAndATapClosesIt() throws IOException {
        ExpressOrderAppDetailRequestBean order = new ExpressOrderAppDetailRequestBean();
        // The URL set as the order's photo is the one the preview dialog loads when
        // postOrderImageView is clicked.
        order.setPhotoOrderImg(servedPicture("order-photo.png"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SameCityPlaceOrderDetailSignPhotoView photos = new SameCityPlaceOrderDetailSignPhotoView(host);
        photos.setData(order);
        photos.findViewById(R.id.postOrderImageView).performClick();

        // getLatestDialog returns the most recently shown dialog, which must be the preview opened
        // by the click above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ImagePreViewDialog);
        PhotoView photo = dialog.findViewById(R.id.documents_image_photo_view);
        waitForThePicture(photo);
        // canZoom is checked only after the bitmap arrives, so it describes the real picture and
        // not the placeholder.
        assertTrue(photo.canZoom());
        tap(photo);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void documentImageScreenShowsItsImageAndATapClosesIt() throws IOException {
        // The screen reads the picture's URL from the "imageUrl" extra.
        Intent intent = new Intent().putExtra("imageUrl", servedPicture("document.png"));
        DocumentsImageOrderActivity screen = Robolectric.buildActivity(DocumentsImageOrderActivity.class, intent).setup().get();
        PhotoView photo = screen.findViewById(R.id.documents_image_photo_view);
        waitForThePicture(photo);
        tap(photo);
        // On this screen a single tap finishes the activity instead of dismissing a dialog.
        assertTrue(screen.isFinishing());
    }
}
