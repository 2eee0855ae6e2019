/*
 * Gathers small imaging helpers: bitmap configs chosen by API level, drawable size and vector
 * checks, ImageView scale mapping, thread, night-mode and asset-URI tests, and bitmap preparation
 * before drawing.
 */
package app.imaging

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Looper
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import imageloader.BitmapImage
import imageloader.Image
import imageloader.Uri
import imageloader.pathSegments
import size.Scale

/**
 * RGBA_F16 is listed only from API 26 (O) on. Older devices get ARGB_8888 alone.
 */
internal val supportedConfigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

/**
 * Hardware bitmaps need API 26, so earlier versions fall back to ARGB_8888.
 */
internal val preferredConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    Bitmap.Config.HARDWARE
} else {
    Bitmap.Config.ARGB_8888
}

internal val colorSpace: ColorSpace? = null

/**
 * A BitmapDrawable reports its bitmap's pixel height. Any other drawable, or one with a null
 * bitmap, falls back to its intrinsic height, which is -1 when it has none.
 */
internal fun Drawable.getHeight(): Int {
    return (this as? BitmapDrawable)?.bitmap?.height ?: this.intrinsicHeight
}

internal fun Drawable.getWidth(): Int {
    return (this as? BitmapDrawable)?.bitmap?.width ?: this.intrinsicWidth
}

/**
 * The four fit-style scale types keep the whole image inside the view and map to FIT. Every other
 * type, such as CENTER_CROP, maps to FILL.
 */
internal val ImageView.scale: Scale
    get() = when (scaleType) {
        ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER_INSIDE -> {
            Scale.FIT
        }

        else -> Scale.FILL
    }

internal fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

internal val Drawable.isVector: Boolean
    get() = this is VectorDrawable || this is VectorDrawableCompat

internal fun Configuration.getNightModeBits(): Int {
    return uiMode and Configuration.UI_MODE_NIGHT_MASK
}

internal fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == "file" &&
        pathSegments.firstOrNull() == "android_asset"
}

/** Prepares the bitmap of a [BitmapImage] for drawing. */
internal fun Image.prepareForDraw() {
    if (this is BitmapImage) bitmap.prepareToDraw()
}
