package forms

import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Posts a form's fields to its response address. The setting "forms.baseUrl" (a system property)
 * names the forms server; without one, the backend's stand-in on this machine receives them.
 */
class GoogleFormsSender(private val httpClient: OkHttpClient) {

    @Throws(IOException::class)
    fun send(formId: String, formParams: Map<String, String>): Boolean {
        val body = FormBody.Builder().apply { formParams.forEach { (name, value) -> add(name, value) } }.build()
        val baseUrl = System.getProperty("forms.baseUrl") ?: "http://localhost:8480/forms/"
        val request = Request.Builder().url("$baseUrl$formId/formResponse").post(body).build()
        return httpClient.newCall(request).execute().use { it.isSuccessful }
    }
}
