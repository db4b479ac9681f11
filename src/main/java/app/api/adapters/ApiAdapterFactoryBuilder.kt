package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.fenvanix.api.model.MainScreenApiSection

/**
 * The main screen's sections: the "type" of each picks its shape. A section of a type this version
 * doesn't know reads as null, and the feed leaves it out.
 */
class ApiAdapterFactoryBuilder {

    fun create(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(MainScreenApiSection::class.java, "type")
            .withSubtype(MainScreenApiSection.Graphic::class.java, "graphic")
            .withSubtype(MainScreenApiSection.Tiles::class.java, "tiles")
            .withSubtype(MainScreenApiSection.Products::class.java, "products")
            .withSubtype(MainScreenApiSection.TitleWithSubtitle::class.java, "titleWithSubtitle")
            .withSubtype(MainScreenApiSection.Pages::class.java, "pages")
            .withSubtype(MainScreenApiSection.Brands::class.java, "brands")
            .withSubtype(
                MainScreenApiSection.PersonalizationEncouragementApiModel::class.java,
                "personalizationEncouragement"
            )
            .withDefaultValue(null)
}
