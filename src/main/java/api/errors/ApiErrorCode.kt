/*
 * Named API error cases, each tied to a numeric code; fromCode scans them in declaration order and
 * returns null for any code not listed.
 */
package api.errors

enum class ApiErrorCode(private val code: Int) {
    NOT_FOUND(25004),
    INVALID_FORM_DATA(25005),
    PRODUCT_NOT_FOUND(25007),
    INVALID_CODE_FORMAT(25008),
    USER_NOT_FOUND(25009),
    BAD_CREDENTIALS(25011),
    EXPIRED_JWT_TOKEN(25027),
    INVALID_JWT_TOKEN(25028),
    MISSING_JWT_TOKEN(25029);

    companion object {
        fun fromCode(code: Int): ApiErrorCode? = values()
            .firstOrNull { code == it.code }
    }
}
