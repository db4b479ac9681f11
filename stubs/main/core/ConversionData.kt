// Part of the stand-in for the embedded location SDK: a conversion value the app reports.
package core

class ConversionData(val value: Int)
