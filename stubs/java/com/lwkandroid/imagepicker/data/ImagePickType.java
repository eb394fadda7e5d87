/*
 * Stands in for ImagePickType of the ImagePicker library (com.lwkandroid.imagepicker), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lwkandroid.imagepicker.data;

/** How many images the picker lets the user choose. */
public enum ImagePickType {
    /** Several images, up to the picker's maxNum. */
    MULTI
}
