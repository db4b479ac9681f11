package I9

/** A declaration container backed by a Java class. */
interface h_2 : P9.d_2 {
    /**
     * Returns the Java class that this container's declarations belong to.
     */
    fun d(): Class<*>
}
