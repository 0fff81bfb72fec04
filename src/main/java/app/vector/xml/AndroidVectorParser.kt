/*
 * Each read helper passes through to TypedArrayReader or TypedArray, then ORs that array's
 * changingConfigurations into config, and obtainAttributes2 does the same for the array it
 * creates. The parser is handed to the named reads. Through these helpers, config only gains bits.
 */
package app.vector.xml

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

import attrs.ComplexColorValue
import attrs.TypedArrayReader

import org.xmlpull.v1.XmlPullParser

// Reads vector drawable attributes and keeps track of the configurations they depend on.
internal data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    // The changing configurations of all attributes read so far.
    var config: Int = 0
) {
    fun readComplexColor(array: TypedArray, theme: Resources.Theme?, name: String, index: Int): ComplexColorValue? =
        TypedArrayReader.namedComplexColor(array, xmlParser, theme, name, index).also { accumulateConfig(array.changingConfigurations) }

    /**
     * Unlike the other reads, this one takes no name and does not consult the parser.
     */
    fun readString(array: TypedArray, index: Int): String? =
        array.getString(index).also { accumulateConfig(array.changingConfigurations) }

    fun readInt(array: TypedArray, name: String, index: Int, default: Int): Int =
        TypedArrayReader.namedInt(array, xmlParser, name, index, default).also { accumulateConfig(array.changingConfigurations) }

    fun readFloat(array: TypedArray, name: String, index: Int, default: Float): Float =
        TypedArrayReader.namedFloat(array, xmlParser, name, index, default).also { accumulateConfig(array.changingConfigurations) }

    fun obtainAttributes2(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        TypedArrayReader.obtainAttributes(resources, theme, set, attrs).also { accumulateConfig(it.changingConfigurations) }

    fun accumulateConfig(changingConfigurations: Int) {
        // Bitwise OR keeps a union of the masks. For example, 0x1 then 0x4 leaves config at 0x5,
        // and repeated bits change nothing.
        config = changingConfigurations or config
    }
}
