/*
 * Tags barcode text with its symbology so DetectedBarcodeTextProvider can choose how much of it to
 * keep.
 */
package barcodescanner

sealed class BarcodeText(value: String) {
    val value: String = value

    class Ean13Text(value: String) : BarcodeText(value)
    class Ean8Text(value: String) : BarcodeText(value)
    class ItfText(value: String) : BarcodeText(value)
    class OtherBarcodeText(value: String) : BarcodeText(value)
}
