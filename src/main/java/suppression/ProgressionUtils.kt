/*
 * Finds the last value an arithmetic progression from start toward endInclusive actually reaches,
 * for Int and Long. Remainders are taken before subtracting, so no step overflows.
 */
package suppression

// (a - b) mod c, computed on the remainders so the subtraction cannot overflow
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

/**
 * Example, start 1, end 9, step 3: mod(9,3)=0, mod(1,3)=1, mod(-1,3)=2, so 9-2=7. With step -4
 * from 10 to 1: mod(10-1,4)=1, so 1+1=2. An empty progression returns endInclusive unchanged.
 */
public fun getProgressionLastElement(start: Int, endInclusive: Int, step: Int): Int = when {
    step > 0 -> if (start >= endInclusive) endInclusive else endInclusive - differenceModulo(endInclusive, start, step)
    step < 0 -> if (start <= endInclusive) endInclusive else endInclusive + differenceModulo(start, endInclusive, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Same rules as the Int overload.
 */
public fun getProgressionLastElement(start: Long, endInclusive: Long, step: Long): Long = when {
    step > 0 -> if (start >= endInclusive) endInclusive else endInclusive - differenceModulo(endInclusive, start, step)
    step < 0 -> if (start <= endInclusive) endInclusive else endInclusive + differenceModulo(start, endInclusive, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// Non-negative remainder for a positive modulus
private fun mod(a: Int, b: Int): Int {
    // Kotlin's % keeps the dividend's sign, so -1 % 3 is -1; adding b gives 2.
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod < 0L) mod + b else mod
}
