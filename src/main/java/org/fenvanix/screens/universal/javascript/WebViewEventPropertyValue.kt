/*
 * Models a property value as one of four closed variants, wrapping a double, a long, a boolean or
 * a string. A variant equals only the same variant with an equal payload, so a long 3 and a double
 * 3.0 differ. Each hash comes from the payload so that it agrees with equals.
 */
package org.fenvanix.screens.universal.javascript

sealed class WebViewEventPropertyValue {
  class DoubleWebViewEventPropertyValue(val value: Double) : WebViewEventPropertyValue() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DoubleWebViewEventPropertyValue) return false

      // compareTo makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees with the hashCode
      // below.
      return value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "DoubleWebViewEventPropertyValue(value=$value)"
  }

  /**
   * The reader in this package picks this variant for JSON numbers with no fractional part.
   */
  class LongWebViewEventPropertyValue(val value: Long) : WebViewEventPropertyValue() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LongWebViewEventPropertyValue) return false

      return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "LongWebViewEventPropertyValue(value=$value)"
  }

  class BooleanWebViewEventPropertyValue(val value: Boolean) : WebViewEventPropertyValue() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BooleanWebViewEventPropertyValue) return false

      return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "BooleanWebViewEventPropertyValue(value=$value)"
  }

  /**
   * Strings compare by content with ==, not by identity.
   */
  class StringWebViewEventPropertyValue(val value: String) : WebViewEventPropertyValue() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StringWebViewEventPropertyValue) return false

      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "StringWebViewEventPropertyValue(value=$value)"
  }
}
