package resources

import android.content.Context

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {
    override fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    override fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)
}
