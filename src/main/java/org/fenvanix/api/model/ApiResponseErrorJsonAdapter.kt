/*
 * Converts ApiResponseError to and from JSON, mapping status to httpCode and code to apiCode.
 * Reading walks the object once, stores each known name in a nullable local and skips the rest. It
 * then requires status, code and message, while errors may be missing or null. Writing emits the
 * four names in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiResponseErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiResponseError>() {
  /**
   * The order here sets the indexes matched in fromJson: 0 status, 1 code, 2 message, 3 errors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "message",
      "errors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "httpCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Built for List<ApiFormError>, so each element is read by the adapter Moshi supplies for
   * ApiFormError.
   */
  private val errorsAdapter: JsonAdapter<List<ApiFormError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiFormError::class.java),
      emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): ApiResponseError {
    var httpCode: Int? = null
    var apiCode: Int? = null
    var message: String? = null
    var errors: List<ApiFormError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> httpCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpCode",
            "status", reader)
        1 -> apiCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiCode", "code",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // There is no null check here: an explicit null leaves errors null, as does a body without
        // the key.
        3 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"status":400,"code":7,"message":"Bad"} this yields httpCode 400, apiCode 7 and errors
    // null; dropping status instead throws a missing-property error that names status.
    return ApiResponseError(
        httpCode = httpCode ?: throw Util.missingProperty("httpCode", "status", reader),
        apiCode = apiCode ?: throw Util.missingProperty("apiCode", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        errors = errors
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApiResponseError?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value.httpCode)
    writer.name("code")
    intAdapter.toJson(writer, value.apiCode)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    // A null errors list goes through the writer's null handling, which by default omits the pair.
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiResponseError").append(')')
    }
}
