/*
 * Models every kind of row the main feed can show as one closed sealed hierarchy, so a `when` over
 * FeedSection can be exhaustive and the compiler reports any variant left unhandled. Every variant
 * supplies a sectionUuid, and most also carry a sectionName. Image entries share url and
 * aspectRatio through Banner. TilesSection and BrandsSection group lists of Banner subtypes into a
 * single row.
 */
package org.fenvanix.screens.mainfeed

import app.home.Score as Score2
import java.util.Date
import org.fenvanix.api.model.Image

sealed class FeedSection {

    /**
     * Abstract, so each variant must supply it; it is the only field that all sections share.
     */
    abstract val sectionUuid: String

    /**
     * Holds only the identifier, with no text, image or link of its own.
     */
    data class NotificationEncouragement(
        override val sectionUuid: String
    ) : FeedSection()

    /**
     * The four Title variants have identical fields and differ only by type. Data class equality
     * includes the class, so a BrandsTitle and a PagesTitle with the same values are not equal.
     */
    sealed class Title : FeedSection() {
        data class BrandsTitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Title()

        data class PagesTitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Title()

        data class TilesTitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Title()

        data class ProductsTitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Title()
    }

    /**
     * Mirrors Title variant for variant. Subtitles of different kinds with equal values are
     * likewise unequal.
     */
    sealed class Subtitle : FeedSection() {
        data class BrandsSubtitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Subtitle()

        data class PagesSubtitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Subtitle()

        data class TilesSubtitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Subtitle()

        data class ProductsSubtitle(
            override val sectionUuid: String,
            val sectionName: String,
            val text: String
        ) : Subtitle()
    }

    /**
     * Unlike Title and Subtitle, both texts are nullable, so either part may be missing.
     */
    data class TitleWithSubtitle(
        override val sectionUuid: String,
        val sectionName: String,
        val title: String?,
        val subtitle: String?
    ) : FeedSection()

    sealed class Banner : FeedSection() {

        /**
         * Abstract here, so every banner variant must provide an image address.
         */
        abstract val url: String
        /**
         * Nothing in this hierarchy constrains the value.
         */
        abstract val aspectRatio: Float

        data class BrandGraphic(
            override val sectionUuid: String,
            override val url: String,
            override val aspectRatio: Float,
            val sectionName: String,
            val deeplink: String?,
            val imageInternalName: String
        ) : Banner()

        /**
         * The click target is clickUri, whereas the other banners use deeplink. The view and click
         * tracking lists are kept separate and may be empty.
         */
        data class GraphicAd(
            override val sectionUuid: String,
            override val aspectRatio: Float,
            val clickUri: String?,
            override val url: String,
            val trackingUrlsView: List<String>,
            val trackingUrlsClick: List<String>,
        ) : Banner()

        /**
         * The deeplink is non-null, unlike most other banners.
         */
        data class PersonalizationEncouragement(
            override val sectionUuid: String,
            override val aspectRatio: Float,
            override val url: String,
            val deeplink: String
        ) : Banner()

        /**
         * Adds display flags and an editDate to the image fields. This is the element type of
         * TilesSection.tiles.
         */
        data class Tile(
            override val sectionUuid: String,
            override val aspectRatio: Float,
            override val url: String,
            val showShadow: Boolean,
            val sectionName: String,
            val deeplink: String?,
            val imageInternalName: String,
            val showBadge: Boolean,
            val editDate: Date,
            val isPremium: Boolean,
        ) : Banner()

        data class Graphic(
            override val sectionUuid: String,
            override val url: String,
            override val aspectRatio: Float,
            val sectionName: String,
            val deeplink: String?,
        ) : Banner()

        data class FullWidthGraphic(
            override val sectionUuid: String,
            override val url: String,
            override val aspectRatio: Float,
            val sectionName: String,
            val deeplink: String?,
        ) : Banner()

        data class FullWidthGraphicAd(
            override val sectionUuid: String,
            override val url: String,
            override val aspectRatio: Float,
            val deeplink: String?,
            val trackingUrlsView: List<String>,
            val trackingUrlsClick: List<String>,
        ) : Banner()

        /**
         * Lifts sectionName and deeplink to abstract members. Code holding a BannerBrand can then
         * read them without checking whether it is a BrandAd or a Brand.
         */
        sealed class BannerBrand : Banner() {

            abstract val sectionName: String
            abstract val deeplink: String?

            data class BrandAd(
                override val sectionUuid: String,
                override val aspectRatio: Float,
                override val url: String,
                override val sectionName: String,
                override val deeplink: String?,
                val trackingUrlsView: List<String>,
                val trackingUrlsClick: List<String>,
            ) : BannerBrand()

            // Carries imageInternalName where BrandAd carries tracking lists instead.
            data class Brand(
                override val sectionUuid: String,
                override val aspectRatio: Float,
                override val url: String,
                override val sectionName: String,
                override val deeplink: String?,
                val imageInternalName: String
            ) : BannerBrand()
        }
    }

    /**
     * score uses the Score type imported under the alias Score2. badgeImage is optional.
     */
    data class Product(
        override val sectionUuid: String,
        val sectionName: String,
        val ean: String,
        val name: String,
        val score: Score2,
        val imageUrl: String,
        val badgeImage: Image?
    ) : FeedSection()

    /**
     * commentsCount, ratingAvg and ratingCount are nullable, so a missing value stays distinct
     * from zero.
     */
    data class Page(
        override val sectionUuid: String,
        val sectionName: String,
        val name: String,
        val title: String,
        val categoryName: String?,
        val imageUrl: String,
        val deeplink: String,
        val iconImage: Image?,
        val commentsCount: Int?,
        val ratingAvg: Float?,
        val ratingCount: Int?,
    ) : FeedSection()

    /**
     * Text and deeplink are both required.
     */
    data class ProductsButton(
        override val sectionUuid: String,
        val sectionName: String,
        val text: String,
        val deeplink: String,
    ) : FeedSection()

    /**
     * Pairs a heading with a button, and every field is non-null.
     */
    data class PagesTitleWithButton(
        override val sectionUuid: String,
        val sectionName: String,
        val text: String,
        val buttonText: String,
        val buttonDeeplink: String
    ) : FeedSection()

    /**
     * Typed to Banner.Tile only, so other banner kinds cannot be placed in this row.
     */
    data class TilesSection(
        override val sectionUuid: String,
        val sectionName: String,
        val tiles: List<Banner.Tile>
    ) : FeedSection()

    /**
     * brands may mix BrandAd and Brand entries. The two Long timing values are stored as given and
     * are not used by this class.
     */
    data class BrandsSection(
        override val sectionUuid: String,
        val sectionName: String,
        val brands: List<Banner.BannerBrand>,
        val continueRotationTime: Long,
        val rotationTime: Long
    ) : FeedSection()
}
