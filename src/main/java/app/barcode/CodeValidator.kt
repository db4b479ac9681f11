/*
 * Accepts only all-digit 8- or 13-digit codes whose final digit equals a weighted checksum of the
 * preceding digits.
 */
package app.barcode

class CodeValidator {
  private fun isValidChecksum(code: String): Boolean {
    val numbersOnly = "0123456789".toList()
    code.toList().forEach { char ->
      if (!numbersOnly.contains(char)) return false
    }
    val isEan8 = code.length == 8
    val parsableCode: String = if (isEan8) {
      // Five leading zeros give an 8-digit code 13 digits without changing its sum, since zeros
      // add nothing.
      val leadingZeros = "00000"
      leadingZeros + code
    } else {
      if (code.length != 13) return false
      code
    }
    val lastDigit: String = parsableCode.substring(parsableCode.length - 1)
    var sum = 0
    // the check digit itself is not part of the sum
    for (i in 0 until parsableCode.length - 1) {
      val num = parsableCode[i].toString().toInt()
      sum += if (i % 2 == 0) num else 3 * num
    }
    var remainder = sum % 10
    // A sum of 89 leaves 9 and gives check digit 1, while a sum of 80 gives 0.
    val calculated = if (remainder != 0) 10 - remainder else remainder
    return calculated == lastDigit.toInt()
  }

  fun validate(code: String): Boolean {
    return isValidChecksum(code)
  }
}
