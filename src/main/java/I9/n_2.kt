package I9

/** A function with a known number of parameters. */
interface n_2<R> : Function<R> {
    /**
     * The number of parameters this function takes, as implementers report.
     */
    val arity: Int
}
