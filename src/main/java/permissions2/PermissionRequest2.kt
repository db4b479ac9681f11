/*
 * Holds the settings of a permission request: theme, request code, permission list, rationale and
 * two button labels. It comes with a builder that fills those settings. The builder takes the text
 * defaults from the context's resources when a context is given and leaves them null otherwise.
 * build then copies the builder's current fields into a new request. Equality, hashing and the
 * string form are written by hand so that the permission array is compared, hashed and printed by
 * content rather than by reference.
 */
package permissions2

import app.resources2.StringIds
import android.content.Context
import java.util.Arrays

class PermissionRequest2(
        val theme: Int,
        val code: Int,
        val perms: Array<String>,
        val rationale: String?,
        val positiveButtonText: String?,
        val negativeButtonText: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionRequest2

        if (theme != other.theme) return false
        if (code != other.code) return false
        // Arrays.equals compares element by element, so two requests built from separate but
        // identical arrays are still equal.
        if (!Arrays.equals(perms, other.perms)) return false
        if (rationale != other.rationale) return false
        if (positiveButtonText != other.positiveButtonText) return false
        if (negativeButtonText != other.negativeButtonText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme
        result = 31 * result + code
        // Hashing the array by content keeps hashCode consistent with the content-based equals.
        result = 31 * result + Arrays.hashCode(perms)
        result = 31 * result + (rationale?.hashCode() ?: 0)
        result = 31 * result + (positiveButtonText?.hashCode() ?: 0)
        result = 31 * result + (negativeButtonText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PermissionRequest(theme=$theme, code=$code, perms=${Arrays.toString(perms)}, rationale=$rationale, " +
                "positiveButtonText=$positiveButtonText, negativeButtonText=$negativeButtonText)"
    }


    class Builder(private val context: Context?) {

        /**
         * The builder has no setter for theme or for either button text, so built requests always
         * carry theme 0 and the context-derived labels.
         */
        private var theme = 0
        private var code = 0
        private var perms: Array<String> = arrayOf()
        private var rationale: String? = context?.let { it.getString(StringIds.defaultRationale) }
        private var positiveButtonText: String? = context?.getString(android.R.string.ok)
        private var negativeButtonText: String? = context?.getString(android.R.string.cancel)

        fun build(): PermissionRequest2 {
            return PermissionRequest2(theme, code, perms, rationale, positiveButtonText, negativeButtonText)
        }

        fun setCode(code: Int) = apply { this.code = code }

        fun setPerms(perms: Array<String>) = apply { this.perms = perms }

        fun setRationale(rationale: String) = apply { this.rationale = rationale }
    }
}
