/*
 * Reduces barcode text to the code handed to callers, choosing the rule by BarcodeText subtype.
 * EAN-8 and EAN-13 text is returned unchanged. The other two subtypes are either cut to a fixed
 * slice or rejected as null.
 */
package barcodescanner

import barcodescanner.BarcodeText.Ean13Text
import barcodescanner.BarcodeText.Ean8Text
import barcodescanner.BarcodeText.ItfText
import barcodescanner.BarcodeText.OtherBarcodeText

class DetectedBarcodeTextProvider {

    fun extractCode(detectedBarcode: BarcodeText): String? =
        when (detectedBarcode) {
            is OtherBarcodeText -> {
                when {
                    // Needs 17 or more characters. A 20-character value keeps indices 4 to 16,
                    // which is 13 characters.
                    detectedBarcode.value.length >= MIN_DETECTABLE_ITF_CODE_LENGTH ->
                        detectedBarcode.value.subSequence(EAN_OFFSET, EAN_ITF_LENGTH).toString()

                    else -> null
                }
            }

            is ItfText -> when {
                // Needs 18 or more characters and keeps indices 5 to 17, also 13 characters.
                detectedBarcode.value.length >= ITF_TEXT_LENGTH ->
                    detectedBarcode.value.subSequence(ITF_TEXT_OFFSET, ITF_TEXT_LENGTH).toString()
                else -> null
            }

            is Ean8Text -> detectedBarcode.value
            is Ean13Text -> detectedBarcode.value
        }

    private companion object {
        const val EAN_OFFSET = 4
        const val EAN_ITF_LENGTH = 17
        const val ITF_TEXT_OFFSET = 5
        const val ITF_TEXT_LENGTH = 18
        const val MIN_DETECTABLE_ITF_CODE_LENGTH = 17
    }
}
