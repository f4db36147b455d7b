package options;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options (placeholder, size, caching, transforms...) that ImageLoaderV4 applies to a load.
 */
public class ImageOptions extends RequestOptions {
}
