/*
 * A native size_t whose narrowing conversions truncate: a value of 300 gives 44 as a Byte.
 */
package uniffi.api

import com.sun.jna.IntegerType
import com.sun.jna.Native

/**
 * An unsigned native size_t.
 */
public class USize(value: Long = 0) : IntegerType(Native.SIZE_T_SIZE, value, true) {
    override fun toByte() = toLong().toByte()

    override fun toShort() = toLong().toShort()
}
