package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.fenvanix.api.model.addproduct.ProductReportTypeApiModel

/**
 * The report types of a product: a "flow" of "photos" asks for photos, "dummy" only reports. An
 * unknown flow reads as null, and the list leaves it out.
 */
class ApiExtraAdapterFactoryBuilder {

    fun create(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(ProductReportTypeApiModel::class.java, "flow")
            .withSubtype(ProductReportTypeApiModel.Photos::class.java, "photos")
            .withSubtype(ProductReportTypeApiModel.Dummy::class.java, "dummy")
            .withDefaultValue(null)
}
