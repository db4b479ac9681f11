package I9

/** A declaration container backed by a Java class. */
interface h_2 : kotlin.reflect.KDeclarationContainer {
    /**
     * Returns the Java class that this container's declarations belong to.
     */
    fun d(): Class<*>
}
