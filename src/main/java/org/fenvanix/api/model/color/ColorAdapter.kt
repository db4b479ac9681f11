/*
 * Maps hex color strings to packed ARGB ints for @HexColor fields; writing always emits '#' plus
 * eight lowercase hex digits.
 */
package org.fenvanix.api.model.color

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ColorAdapter {

    @FromJson
    @HexColor
    fun fromJson(argbHexString: String): Int = Color.parseColor(argbHexString)

    @ToJson
    fun toJson(@HexColor color: Int): String = "#" + String.format("%08x", color)

}
