package com.brirelio.image.picker.utils;

import android.app.Activity;
import android.content.Intent;

import com.brirelio.image.picker.ImageSelectorActivity;
import com.brirelio.image.picker.listener.OnImagePickerResultListener;

/**
 * Entry of the picker: ImageSelector.builder()...start(activity, requestCode) returns the picked
 * image paths to onActivityResult as the string list extra SELECT_RESULT.
 */
public final class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean single;
        private boolean crop;
        private boolean onlyTakePhoto;

        private Builder() {
        }

        /**
         * Album mode opens the system picker, which has no camera entry: the camera is the
         * onlyTakePhoto mode.
         */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** Crops each image to a centred square. */
        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** The system picker of album mode shows its own preview. */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        /** Only the camera, no album. */
        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        private Intent intent(Activity activity) {
            return new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.KEY_SINGLE, single)
                    .putExtra(ImageSelectorActivity.KEY_CROP, crop)
                    .putExtra(ImageSelectorActivity.KEY_ONLY_TAKE_PHOTO, onlyTakePhoto);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Activity activity, OnImagePickerResultListener listener) {
            ImageSelectorActivity.resultListener = listener;
            activity.startActivity(intent(activity));
        }
    }
}
