/*
 * Turns a bitmap drawable resource into a Compose ImageBitmap.
 */
package app.compose.resources

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun ImageBitmap.Companion.loadImageBitmap(res: Resources, id: Int): ImageBitmap {
    // Resources that are not a BitmapDrawable fail the cast with ClassCastException.
    return (res.getDrawable(id, null) as BitmapDrawable).bitmap.asImageBitmap()
}
