/*
 * Sends form parameters through GoogleFormsSender under a fixed form id and returns the sender's
 * Boolean result. An IOException propagates to the caller.
 */
package nps

import forms.GoogleFormsSender
import java.io.IOException

class FormsSubmitter(private val googleFormsSender: GoogleFormsSender) {

    @Throws(IOException::class)
    fun submitForm(formParams: Map<String, String>): Boolean {
        val googleFormId = "YOUR_GOOGLE_FORM_ID"
        return googleFormsSender.send(googleFormId, formParams)
    }

    companion object
}
