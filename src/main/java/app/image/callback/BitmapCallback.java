/*
 * Declares a one-method callback that hands a Bitmap to whoever implements it.
 */
package app.image.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
