package resourceextensions

import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/**
 * Reads a float resource (a dimen item of format float) from the view's resources.
 */
fun View.floatResource(@DimenRes id: Int): Float = ResourcesCompat.getFloat(resources, id)
