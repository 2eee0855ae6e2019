/*
 * Reads the app's strings through a held Context.
 */
package resources

import android.content.Context

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {
    override fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    override fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)

    /**
     * getIdentifier answers 0 for an unknown name; takeIf turns that into null, so the result is
     * an empty string.
     */
    override fun getErrorMessage(errorCode: String): String =
        context.resources.getIdentifier(errorCode, "string", context.packageName)
            .takeIf { it != 0 }?.let { context.getString(it) }.orEmpty()
}
