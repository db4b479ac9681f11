/*
 * Runtime-retained Moshi qualifier that routes annotated Int color values through ColorAdapter's
 * conversions.
 */
package org.fenvanix.api.model.color

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class HexColor
