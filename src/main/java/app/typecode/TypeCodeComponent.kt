/*
 * Injection component for TypeCodeActivity, whose builder takes TypeCodeInitData before build.
 */
package app.typecode

import app.barcode.TypeCodeInitData
import org.fenvanix.screens.typecode.TypeCodeActivity

interface TypeCodeComponent {
    fun inject(activity: TypeCodeActivity)

    interface Builder {
        fun build(): TypeCodeComponent
        fun initData(initData: TypeCodeInitData): Builder
    }
}
