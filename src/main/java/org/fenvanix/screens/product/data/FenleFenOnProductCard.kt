/*
 * Lets plain and parent-child nutrient rows share one parcelable list.
 */
package org.fenvanix.screens.product.data

import android.os.Parcelable

interface FenleFenOnProductCard : Parcelable
