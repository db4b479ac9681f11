package org.fenvanix.api.model.celltype

import imagesize.ImageSize

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CellTypeAdapter {
    /**
     * A string that matches no label throws NoSuchElementException.
     */
    @FromJson
    fun fromJson(type: String) = ImageSize.values().first { it.label == type }

    @ToJson
    fun toJson(cellType: ImageSize): String {
        return cellType.label
    }
}
