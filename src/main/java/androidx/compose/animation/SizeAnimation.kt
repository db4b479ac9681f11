package androidx.compose.animation

import C0.e_2
import Y.E_2
import Y.j_2
import Y.x0_2
import p1.r_2
import p1.s_2
import y0.b_2
import y0.g_2

/**
 * Clips to the bounds and animates size changes of the content, aligned to the top start.
 */
fun g_2.a(
    animationSpec: E_2<r_2> = j_2.g(0.0f, 400.0f, r_2.b(x0_2.f(r_2.b)), 1, null),
    finishedListener: ((r_2, r_2) -> Unit)? = null
): g_2 = e_2.b(this).u(
    SizeAnimationModifierElement(
        animationSpec,
        b_2.a.m(),
        finishedListener
    )
)

// Sentinel for a size that has not been set.
private val a = s_2.a(Int.MIN_VALUE, Int.MIN_VALUE)

/**
 * Exposes the private sentinel, built from two Int.MIN_VALUE parts, for use within this module.
 */
internal fun c(): Long = a

/**
 * This checks against that same sentinel and negates the result.
 */
internal fun Long.d(): Boolean = !r_2.e(this, a)
