/*
 * Turns an optional API error code into ElreliaErrorData, resolving each text through the string
 * provider. The status string is the same in every branch; only the title and icon vary.
 */
package elrelia

import api.errors.ApiErrorCode
import app.resources2.DrawableIds
import app.resources2.StringIds
import utils.ResourceStringProvider

class ElreliaErrorMapper(private val resourceIdToStringMapper: ResourceStringProvider) {

    /**
     * A null code gets the unknown-error title and icon, and INVALID_CODE_FORMAT gets its own
     * title. Every other code falls to the product-not-found title. Both non-null branches share
     * the same error icon.
     */
    fun map(code: ApiErrorCode?): ElreliaErrorData = when (code) {
        null -> ElreliaErrorData(
            status = resourceIdToStringMapper.getString(StringIds.elrelia_error_status),
            title = resourceIdToStringMapper.getString(StringIds.elrelia_error_unknown_title),
            drawableId = DrawableIds.unknown_error_icon
        )
        ApiErrorCode.INVALID_CODE_FORMAT -> ElreliaErrorData(
            status = resourceIdToStringMapper.getString(StringIds.elrelia_error_status),
            title = resourceIdToStringMapper.getString(StringIds.elrelia_error_invalid_code_title),
            drawableId = DrawableIds.error_icon
        )
        else -> ElreliaErrorData(
            status = resourceIdToStringMapper.getString(StringIds.elrelia_error_status),
            title = resourceIdToStringMapper.getString(StringIds.elrelia_error_product_not_found_title),
            drawableId = DrawableIds.error_icon
        )
    }
}
