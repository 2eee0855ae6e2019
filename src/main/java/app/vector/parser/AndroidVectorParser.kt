/*
 * Wraps an XmlPullParser for reading vector drawable attributes and records which configuration
 * changes the values read depend on. Each getter reads through a TypedArray, then ORs that array's
 * changingConfigurations into config, so getConfigChanges returns the union of all bits seen so
 * far. The named getters go through TypedArrayUtils, which check the parser for the named
 * attribute before reading the array. Bits only accumulate, so getConfigChanges covers just the
 * reads made before it is called.
 */
package app.vector.parser

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import graphics.ResourceCache
import org.xmlpull.v1.XmlPullParser

/**
 * config starts from the bits passed in, 0 by default, and is never cleared.
 */
internal class AndroidVectorParser(private val parser: XmlPullParser, private var config: Int = 0) {

    val xmlParser: XmlPullParser
        get() {
            return parser
        }

    @JvmField
    internal val attributeCache: ResourceCache = ResourceCache()

    fun getAttributes(
        resources: Resources,
        theme: Resources.Theme?,
        attrs: AttributeSet,
        @StyleableRes styleable: IntArray
    ): TypedArray {
        // With a non-null theme the attributes are obtained through that theme, so themed values
        // are resolved here.
        val result = TypedArrayUtils.obtainAttributes(resources, theme, attrs, styleable)
        addConfigChanges(result.changingConfigurations)
        return result
    }

    fun getNamedBoolean(
        a: TypedArray,
        name: String,
        @StyleableRes resId: Int,
        default: Boolean
    ): Boolean {
        // If the parser has no attribute of this name in the android namespace, the default is
        // returned without reading the array.
        val result = TypedArrayUtils.getNamedBoolean(a, parser, name, resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getNamedInt(a: TypedArray, name: String, @StyleableRes resId: Int, default: Int): Int {
        val result = TypedArrayUtils.getNamedInt(a, parser, name, resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getNamedFloat(
        a: TypedArray,
        name: String,
        @StyleableRes resId: Int,
        default: Float
    ): Float {
        val result = TypedArrayUtils.getNamedFloat(a, parser, name, resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    /**
     * The plain getters read by index only, with no check on the XML attribute name.
     */
    fun getStringValue(a: TypedArray, @StyleableRes resId: Int): String? {
        val result = a.getString(resId)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getIntValue(a: TypedArray, @StyleableRes resId: Int, default: Int): Int {
        val result = a.getInt(resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getFloatValue(a: TypedArray, @StyleableRes resId: Int, default: Float): Float {
        val result = a.getFloat(resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getDimension(a: TypedArray, @StyleableRes resId: Int, default: Float): Float {
        val result = a.getDimension(resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getComplexColor(
        a: TypedArray,
        theme: Resources.Theme?,
        name: String,
        @StyleableRes resId: Int,
        default: Int
    ): ComplexColorCompat {
        val result =
            TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, resId, default)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    fun getColorStateList(
        a: TypedArray,
        theme: Resources.Theme?,
        name: String,
        @StyleableRes resId: Int
    ): ColorStateList? {
        // Returns null when the named attribute is absent.
        val result = TypedArrayUtils.getNamedColorStateList(a, parser, theme, name, resId)
        addConfigChanges(a.changingConfigurations)
        return result
    }

    private fun addConfigChanges(newConfig: Int) {
        // OR-merging keeps every earlier bit: arrays with 0x04 and then 0x80 leave 0x84, and
        // reading 0x04 again changes nothing.
        config = config or newConfig
    }

    fun getConfigChanges(): Int {
        return config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        // Equality and hash both use config, which grows as attributes are read, so the same
        // instance compares and hashes differently before and after reads.
        if (parser != other.parser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        var result = parser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$config)"
    }


}
