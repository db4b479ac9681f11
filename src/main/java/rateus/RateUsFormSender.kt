/*
 * Passes the form fields to GoogleFormsSender with a fixed form id and returns its result; an
 * IOException propagates.
 */
package rateus

import forms.GoogleFormsSender
import java.io.IOException

class RateUsFormSender(private val googleFormsSender: GoogleFormsSender) {

    @Throws(IOException::class)
    fun send(formParams: Map<String, String>): Boolean = googleFormsSender.send("YOUR_RATE_US_FORM_ID", formParams)
}
