/*
 * Loads AMap custom style data from the assets amap/style.data and amap/style_extra.data into byte
 * arrays. The two methods follow the same steps and differ only in the path. On every path each of
 * them closes the stream it opened.
 */
package com.talvaro.saas.customer.map;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class MapStyleHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Sizes the buffer with available() and fills it with a single read call. On an
         * IOException it closes the stream and returns null if the open failed, or the allocated
         * buffer if the read failed. Any other throwable is rethrown after closing.
         */
        public final byte[] getAssetsStyle(Context context) {
            InputStream inputStream = null;
            byte[] bytes = null;
            try {
                inputStream = context.getResources().getAssets().open("amap/style.data");
                bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                return bytes;
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw t;
            }
            // On the success path, a close error is printed rather than thrown, so the bytes are
            // still returned.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bytes;
        }

        /**
         * Same steps as getAssetsStyle, for the extra style asset.
         */
        public final byte[] getAssetsStyleExtra(Context context) {
            InputStream inputStream = null;
            byte[] bytes = null;
            try {
                inputStream = context.getResources().getAssets().open("amap/style_extra.data");
                bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                return bytes;
            } catch (Throwable t) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw t;
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bytes;
        }
    }
}
