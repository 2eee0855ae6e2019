/*
 * Builds sized image URLs by rounding requested dimensions up to a supported width, formatting a
 * "WxH/" segment, and joining the base URL, segment, image path and an optional webp query.
 * getUrlForSize picks square, width-only or mosaic formatting from the width/height pair; every
 * path goes through obtainSizeFor and getCompleteImageUrl.
 */
package com.norsania.norsania.marketplace.managers;

import android.os.Build;

import com.norsania.norsania.helpers.ImageEnvironmentHelper;

public class ImageUrlProvider {

    private static final int ORIGINAL_SIZE_PX = 0;
    private static final int SMALL_SIZE_PX = 375;
    private static final int MEDIUM_SMALL_SIZE_PX = 640;
    private static final int MEDIUM_SIZE_PX = 750;
    private static final int MEDIUM_LARGE_SIZE_PX = 1125;
    private static final int LARGE_SIZE_PX = 1440;
    private static final int XLARGE_SIZE_PX = 2048;
    /**
     * The webp query is added only on JELLY_BEAN_MR2 or newer; older devices get an empty suffix.
     */
    private static final String PARAMETER_WEBP = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) ? "?webp=true" : "";

    private static final String PER = "x";
    private static final String SLASH = "/";
    /**
     * Must stay in ascending order, because obtainSizeFor returns the first entry not smaller than
     * the request.
     */
    private static final int[] SIZES_PX = {ORIGINAL_SIZE_PX, SMALL_SIZE_PX, MEDIUM_SMALL_SIZE_PX, MEDIUM_SIZE_PX, MEDIUM_LARGE_SIZE_PX, LARGE_SIZE_PX, XLARGE_SIZE_PX};

    private static final float RATIO_HORIZONTAL = 2.045f;
    private static final float RATIO_VERTICAL = 0.4888f;

    public static String getUrlForSize(int width, int height, String url) {

        // This check comes first, so 0x0 is treated as square and gives "0x0/" rather than
        // reaching the width-only branch.
        if (width == height) { //If both sizes are the same, then return the URL with that square dim.
            return getUrlForSize(width, url);

        } else if (height == 0) {
            // A height of 0 keeps the aspect ratio: width 500 gives "640x0/".
            return getUrlKeepingAspectRatioBasedOnWidth(width, url);

        } else {
            return getCompleteMosaicString(width, height, url);
        }
    }

    public static String getUrlForSize(int size, String url) {
        String formattedSize = obtainSizeString(obtainSizeFor(size));
        return getCompleteImageUrl(formattedSize, url);
    }

    private static String getUrlKeepingAspectRatioBasedOnWidth(int width, String url) {
        int imageWidth = obtainSizeFor(width);
        String formattedSize = obtainSizeString(imageWidth, ORIGINAL_SIZE_PX);

        return getCompleteImageUrl(formattedSize, url);
    }

    //Creates a String in the form: 375x375/
    private static String obtainSizeString(int size) {
        String imageSize = String.valueOf(size);
        return imageSize + PER + imageSize + SLASH;
    }

    //Creates a String in the form: 375x234/
    private static String obtainSizeString(int width, int height) {
        return width + PER + height + SLASH;
    }

    /**
     * Examples: 500 gives 640, 375 gives 375, and 3000 falls through to 2048; zero or negative
     * requests return 0, the original-size entry.
     */
    private static int obtainSizeFor(int requestedSize) {
        for (int size : SIZES_PX) {
            if (requestedSize <= size) {
                return size;
            }
        }
        return SIZES_PX[SIZES_PX.length - 1]; //Return max
    }

    private static String getCompleteImageUrl(String formattedSize, String imagePath) {
        return getBaseUrl() + formattedSize + imagePath + PARAMETER_WEBP;
    }

    /**
     * Height only selects the ratio. Width 800, height 400 gives 1125 and (int)(1125*0.4888)=549,
     * so "1125x549/"; width 300, height 600 gives 375 and (int)(375*2.045)=766, so "375x766/".
     */
    private static String getCompleteMosaicString(int width, int height, String url) {
        if (width > height) {
            int resizedHeight = (int) (obtainSizeFor(width) * RATIO_VERTICAL);
            String mosaicSize = obtainSizeFor(width) + PER + resizedHeight + SLASH;
            return getCompleteImageUrl(mosaicSize, url);

        } else {
            int resizedHeight = (int) (obtainSizeFor(width) * RATIO_HORIZONTAL);
            String mosaicSize = obtainSizeFor(width) + PER + resizedHeight + SLASH;
            return getCompleteImageUrl(mosaicSize, url);
        }
    }

    /**
     * Read on every call, not cached.
     */
    private static String getBaseUrl() {
        return ImageEnvironmentHelper.getEnvironment();
    }
}
