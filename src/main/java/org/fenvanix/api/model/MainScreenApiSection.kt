/*
 * Describes the sections of a main-screen API response as Kotlin data classes that Moshi reads and
 * writes through generated adapters. Each variant extends the sealed MainScreenApiSection, so a
 * consumer can branch over the section kinds with an exhaustive when. The @Json names fix the wire
 * keys. A non-null property needs its key present with a non-null value, while a nullable one may
 * be null or missing.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class MainScreenApiSection {
    /**
     * deeplink is nullable here but required in PersonalizationEncouragementApiModel, so a graphic
     * section can arrive without a link while that one cannot.
     */
    @JsonClass(generateAdapter = true)
    data class Graphic(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "internalName") val internalName: String,
        @Json(name = "image") val image: Image,
        @Json(name = "deeplink") val deeplink: String?,
        @Json(name = "fullWidth") val fullWidth: Boolean,
    ) : MainScreenApiSection()

    /**
     * images is a non-null list, so the key must be present, though it may hold an empty array.
     */
    @JsonClass(generateAdapter = true)
    data class Tiles(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "internalName") val internalName: String,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "showBadge") val showBadge: Boolean,
        @Json(name = "images") val images: List<TileImage>,
    ) : MainScreenApiSection()

    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "internalName") val internalName: String,
        @Json(name = "button") val button: ProductsSectionButton?,
        @Json(name = "products") val products: List<ProductsSectionProduct>,
    ) : MainScreenApiSection()

    /**
     * The internalName key lands in a property called name here and in Brands, so code reading
     * these two variants uses name rather than internalName.
     */
    @JsonClass(generateAdapter = true)
    data class TitleWithSubtitle(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "internalName") val name: String,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
    ) : MainScreenApiSection()

    @JsonClass(generateAdapter = true)
    data class Pages(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "internalName") val internalName: String,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "button") val button: PagesSectionButton?,
        @Json(name = "pages") val pages: List<PagesSectionPage>,
    ) : MainScreenApiSection()

    /**
     * The JSON key images holds the brand entries and fills brands;
     * MainScreenApiSection_BrandsJsonAdapter keeps this mapping in both directions.
     */
    @JsonClass(generateAdapter = true)
    data class Brands(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "internalName") val name: String,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "images") val brands: List<BrandsSectionBrand>,
    ) : MainScreenApiSection()

    /**
     * Unlike the other variants it has no title or subtitle, and both image and deeplink are
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class PersonalizationEncouragementApiModel(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "internalName") val internalName: String,
        @Json(name = "image") val image: Image,
        @Json(name = "deeplink") val deeplink: String,
    ) : MainScreenApiSection()
}
