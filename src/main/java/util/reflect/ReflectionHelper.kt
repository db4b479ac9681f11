/*
 * Wraps class lookup, method lookup and method invocation so that each returns null instead of
 * throwing. Every call first asks SafeExecutionGuard whether ReflectionHelper is disabled and
 * returns null if it is. The named not-found or access exceptions are swallowed silently. Any
 * other Throwable goes to SafeExecutionGuard.handleError before null is returned, so callers
 * cannot tell a missing class or method from a disabled helper or a reported error.
 */
package util.reflect

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import util.guard.SafeExecutionGuard

@Suppress("TooGenericExceptionCaught")
object ReflectionHelper {
    @JvmStatic
    fun getClassByName(className: String): Class<*>? {
        if (SafeExecutionGuard.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            // The inner catch handles the normal not-found case quietly; only other throwables,
            // such as linkage or initializer errors, reach the outer catch and are reported.
            try {
                Class.forName(className)
            } catch (ignored: ClassNotFoundException) {
                null
            }
        } catch (error: Throwable) {
            SafeExecutionGuard.handleError(error, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun loadClassFromContext(context: Context, className: String): Class<*>? {
        if (SafeExecutionGuard.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            try {
                context.classLoader.loadClass(className)
            } catch (ignored: ClassNotFoundException) {
                null
            }
        } catch (error: Throwable) {
            SafeExecutionGuard.handleError(error, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafely(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>,
    ): Method? {
        if (SafeExecutionGuard.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            try {
                clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (error: Throwable) {
            SafeExecutionGuard.handleError(error, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun getMethodSafely(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>,
    ): Method? {
        if (SafeExecutionGuard.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            try {
                clazz.getMethod(methodName, *parameterTypes)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (error: Throwable) {
            SafeExecutionGuard.handleError(error, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethodSafely(
        clazz: Class<*>,
        method: Method,
        target: Any?,
        vararg args: Any?,
    ): Any? {
        if (SafeExecutionGuard.isDisabled(ReflectionHelper::class.java)) return null
        return try {
            // A target of the wrong type fails here with ClassCastException, which the outer catch
            // reports; a null target stays null, as static methods need.
            val typedTarget = target?.let(clazz::cast)
            try {
                // A null result may also mean the method returned null or is void, and an
                // exception thrown by the method itself is dropped as InvocationTargetException.
                method.invoke(typedTarget, *args)
            } catch (ignored: IllegalAccessException) {
                null
            } catch (ignored: InvocationTargetException) {
                null
            }
        } catch (error: Throwable) {
            SafeExecutionGuard.handleError(error, ReflectionHelper::class.java)
            null
        }
    }
}
