package resources

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * Strings of the app's resources for mappers and view models, which hold no Context.
 */
interface ResourcesProvider {
    fun getString(@StringRes resId: Int, vararg args: Any): String

    fun getStringArray(@ArrayRes resId: Int): Array<String>

    /** The text of the string resource named by an error code, or "" when there is none. */
    fun getErrorMessage(errorCode: String): String
}
