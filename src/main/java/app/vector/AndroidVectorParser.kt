/*
 * Reads typed attribute values for a vector resource and records which configuration changes could
 * alter them. Each getter reads from a TypedArray, and the named ones first ask the held
 * XmlPullParser whether the attribute is present. Each then ORs that array's
 * changingConfigurations into config, so config only gains bits.
 */
package app.vector

import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.compose.ui.graphics.vector.PathParser
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    private var config: Int = 0
) {
    /**
     * Declared in the body, so it is outside equals, and each instance gets its own.
     */
    val stateGroup = PathParser()

    fun getIntAttr(a: TypedArray, index: Int, fallbackValue: Int): Int {
        val value = a.getInt(index, fallbackValue)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getFloatAttr(typedArray: TypedArray, index: Int, fallbackValue: Float): Float {
        val namedFloat: Float = typedArray.getFloat(index, fallbackValue)
        addConfigChanges(typedArray.getChangingConfigurations())
        return namedFloat
    }

    /**
     * TypedArrayUtils returns fallbackValue when the parser lacks an attribute with this name, and
     * reads the index only when the attribute exists.
     */
    fun getBooleanAttr(a: TypedArray, name: String, index: Int, fallbackValue: Boolean): Boolean {
        val value = TypedArrayUtils.getNamedBoolean(a, xmlParser, name, index, fallbackValue)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getColorStateListAttr(a: TypedArray, res: Resources.Theme?, name: String, index: Int): ColorStateList? {
        // Same named lookup, but a missing attribute gives null instead of a default.
        val value = TypedArrayUtils.getNamedColorStateList(a, xmlParser, res, name, index)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getComplexColorAttr(a: TypedArray, r: Resources.Theme?, name: String, index: Int, fallbackValue: Int): ComplexColorCompat? {
        val value = TypedArrayUtils.getNamedComplexColor(a, xmlParser, r, name, index, fallbackValue)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getNamedFloatAttr(a: TypedArray, name: String, index: Int, fallbackValue: Float): Float {
        val value = TypedArrayUtils.getNamedFloat(a, xmlParser, name, index, fallbackValue)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getNamedIntAttr(a: TypedArray, name: String, index: Int, fallbackValue: Int): Int {
        val value = TypedArrayUtils.getNamedInt(a, xmlParser, name, index, fallbackValue)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getDimensionAttr(a: TypedArray, index: Int, fallbackValue: Float): Float {
        val value = a.getDimension(index, fallbackValue)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    fun getStringAttr(a: TypedArray, index: Int): String? {
        val value = a.getString(index)
        addConfigChanges(a.changingConfigurations)
        return value
    }

    /**
     * For example, config 0x1 followed by flags 0x4 gives 0x5, and earlier bits are never cleared.
     */
    private fun addConfigChanges(configChanges: Int) {
        config = configChanges or config
    }

    fun obtainAttributes(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray? {
        val value = TypedArrayUtils.obtainAttributes(res, theme, set, attrs)
        addConfigChanges(value.changingConfigurations)
        return value
    }
}
