package com.brirelio.image.picker.provider;

import androidx.core.content.FileProvider;

/**
 * FileProvider of the picker (xml/image_selector_file_paths): the camera writes its photo through
 * it. Authority: the package name + ".imageSelectorProvider".
 */
public class ImageSelectorProvider extends FileProvider {
}
