/*
 * Reads IngredientDetails from JSON through Moshi and compares it with a value built by hand,
 * where the absent seventh field is null. It then writes the value to a Parcel and checks that
 * reading it back through CREATOR gives an equal object.
 */
package org.fenvanix.api.model

import android.app.Application
import android.os.Parcel
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class IngredientDetailsTest {

    @Test
    fun readsJsonThroughItsAdapterAndSurvivesAParcel() {
        val json = """{"name":"e330","displayName":"Citric acid","description":"Acid",
            "influence":"none","harmfulLevel":1,"type":2}"""
        val details = Moshi.Builder().build().adapter(IngredientDetails::class.java).fromJson(json)!!
        assertEquals(IngredientDetails("e330", "Citric acid", "Acid", "none", 1, 2, null), details)

        val parcel = Parcel.obtain()
        details.writeToParcel(parcel, 0)
        // Reading starts where writing ended unless the position is rewound.
        parcel.setDataPosition(0)
        assertEquals(details, IngredientDetails.CREATOR.createFromParcel(parcel))
    }
}
