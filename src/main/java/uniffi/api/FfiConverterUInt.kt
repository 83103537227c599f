/*
 * Converts between Kotlin UInt and the signed 32-bit Int used at the native boundary, and reads or
 * writes it as four buffer bytes.
 */
package uniffi.api

import java.nio.ByteBuffer

/**
 * 
 * @suppress
 */
public object FfiConverterUInt : FfiConverter<UInt, Int> {
    /**
     * toUInt keeps the bits, so -1 lifts to 4294967295.
     */
    override fun lift(value: Int): UInt {
        return value.toUInt()
    }

    override fun read(buf: ByteBuffer): UInt {
        return lift(buf.getInt())
    }

    override fun lower(value: UInt): Int {
        return value.toInt()
    }

    override fun allocationSize(value: UInt) = 4

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
