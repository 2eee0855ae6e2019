/*
 * Reads a fraction resource as a plain ratio, using a base and parent of one.
 */
package extensions

import android.widget.ImageView
import androidx.annotation.FractionRes

fun ImageView.getSliderRatio(@FractionRes id: Int): Float {
  return resources.getFraction(id, 1, 1)
}
