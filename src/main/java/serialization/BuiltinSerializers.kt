package serialization

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import serialization.builtins.BooleanArraySerializer
import serialization.builtins.BooleanSerializer
import serialization.builtins.ByteArraySerializer
import serialization.builtins.ByteSerializer
import serialization.builtins.CharArraySerializer
import serialization.builtins.CharSerializer
import serialization.builtins.DoubleArraySerializer
import serialization.builtins.DoubleSerializer
import serialization.builtins.DurationSerializer
import serialization.builtins.FloatArraySerializer
import serialization.builtins.FloatSerializer
import serialization.builtins.IntArraySerializer
import serialization.builtins.IntSerializer
import serialization.builtins.LongArraySerializer
import serialization.builtins.LongSerializer
import serialization.builtins.NothingSerializer
import serialization.builtins.ShortArraySerializer
import serialization.builtins.ShortSerializer
import serialization.builtins.StringSerializer
import serialization.builtins.UByteArraySerializer
import serialization.builtins.UByteSerializer
import serialization.builtins.UIntArraySerializer
import serialization.builtins.UIntSerializer
import serialization.builtins.ULongArraySerializer
import serialization.builtins.ULongSerializer
import serialization.builtins.UShortArraySerializer
import serialization.builtins.UShortSerializer
import serialization.builtins.UnitSerializer

/**
 * These extensions return the shared serializer instance instead of building a new one. Declaring
 * them on the companion lets callers write Short.shortSerializer().
 */
fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

fun UByte.Companion.uByteSerializerOf(): KSerializer<UByte> = UByteSerializer

fun UShort.Companion.uShortSerializerOf(): KSerializer<UShort> = UShortSerializer

fun UInt.Companion.uIntSerializerOf(): KSerializer<UInt> = UIntSerializer

fun ULong.Companion.uLongSerializerOf(): KSerializer<ULong> = ULongSerializer

/**
 * Unit is an object with no companion, so this extends Unit itself and is called as
 * Unit.unitSerializer().
 */
fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer

/**
 * Primitive and unsigned array types have no companion object, so their serializers are exposed as
 * plain top-level functions.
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
 * Nothing has no values, so this serializer can never be handed a value to encode.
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
 * Duration does have a companion, so it follows the same pattern as the primitive types above.
 */
public fun Duration.Companion.durationSerializer(): KSerializer<Duration> = DurationSerializer
