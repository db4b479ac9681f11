package nutrition.details

class RangeValuePercentCalculator {
    /**
     * Returns interpolation value from 0 to 1 for rangeIndex in which this value was during calculation
     */
    fun interpolate(currentValue: Float, min: Float, max: Float, rangeIndex: Int): Float {
        // Shifts the in-band ratio by the band index, then scales by a third. Example: ratio 0.5
        // in band 1 gives (0.5 + 1) × 0.33333334 ≈ 0.5.
        return (ratio(min, max, currentValue) + rangeIndex) * 0.33333334f
    }

    /**
     * Returns where the given value lies within the source range, as a fraction
     */
    private fun ratio(sourceMin: Float, sourceMax: Float, currentSourceValue: Float): Float {
        return (currentSourceValue - sourceMin) / (sourceMax - sourceMin)
    }

    companion object
}
