/*
 * Exposes kotlinx.serialization's internal built-in serializers through public functions, so
 * callers get them without importing the internal package. Scalar types get extensions on their
 * companion objects, Unit gets an extension on the Unit object itself, and the primitive and
 * unsigned arrays and Nothing get top-level functions. Each function returns the library's shared
 * serializer object and builds no new instance per call.
 */
package serialization

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer

/**
 * Called as Short.shortSerializer(); the companion receiver only scopes the name and is otherwise
 * unused.
 */
fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

/**
 * The unsigned helpers end in Of, unlike the signed ones, so callers write
 * UByte.uByteSerializerOf().
 */
fun UByte.Companion.uByteSerializerOf(): KSerializer<UByte> = UByteSerializer

fun UShort.Companion.uShortSerializerOf(): KSerializer<UShort> = UShortSerializer

fun UInt.Companion.uIntSerializerOf(): KSerializer<UInt> = UIntSerializer

fun ULong.Companion.uLongSerializerOf(): KSerializer<ULong> = ULongSerializer

/**
 * Unlike the others, this extends Unit itself rather than a companion, so it is called as
 * Unit.unitSerializer().
 */
fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer

/**
 * Array serializers are top-level functions because the primitive array classes have no companion
 * objects to extend.
 */
fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer
fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer
fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer
fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer
fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer
fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer
fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer
fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer
fun uByteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer
fun uShortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer
fun uIntArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer
fun uLongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer
/**
 * Nothing has no values, so this serializer only fits positions typed as Nothing, where no value
 * is ever present.
 */
fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

/**
 * Returns a [KSerializer] for [Boolean] type.
 */
public fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

/**
 * Returns a [KSerializer] for [Char] type.
 */
public fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

/**
 * Returns a [KSerializer] for [Byte] type.
 */
public fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

/**
 * Returns a [KSerializer] for [Int] type.
 */
public fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

/**
 * Returns a [KSerializer] for [Long] type.
 */
public fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer

/**
 * Returns a [KSerializer] for [Float] type.
 */
public fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

/**
 * Returns a [KSerializer] for [Double] type.
 */
public fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

/**
 * Returns a [KSerializer] for [String] type.
 */
public fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer

/**
 * Like the scalar helpers, this is called on the companion: Duration.durationSerializer().
 */
public fun Duration.Companion.durationSerializer(): KSerializer<Duration> = DurationSerializer
