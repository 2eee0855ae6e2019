/*
 * Resource helpers: a string lookup that logs and returns the default when the id is missing, and
 * a mobile flag read from a boolean resource, where tablet mode is simply not mobile.
 */
package extensions

import android.content.res.Resources
import androidx.annotation.StringRes
import com.norsania.br.R
import logging.Logger

fun Resources.getStringOrDefault(@StringRes id: Int, defaultValue: String): String {
  try {
    return getString(id)
  } catch (e: Resources.NotFoundException) {
    Logger.e(e, "String resource for key '$id' not found")
  } catch (e: IndexOutOfBoundsException) {
    Logger.e(e, "String resource for key '$id' not found")
  }
  return defaultValue
}

fun Resources.isMobileMode(): Boolean = getBoolean(R.bool.mobile_mode)

fun Resources.isTabletMode(): Boolean = !isMobileMode()
