package extensions

import android.content.Context
import androidx.annotation.StringRes
import com.norsania.norsania.app.NorsaniaApplication

val Context.norsaniaApplication: NorsaniaApplication
  get() {
    // Throws ClassCastException if the application object is not a NorsaniaApplication.
    return this.applicationContext as NorsaniaApplication
  }

fun Context.getStringOrDefault(@StringRes id: Int, defaultValue: String = ""): String {
  return resources.getStringOrDefault(id, defaultValue)
}
