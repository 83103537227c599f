/*
 * Converts a Boolean to one byte and back: lowering writes 1 or 0, and lifting treats any nonzero
 * byte, such as 2, as true.
 */
package uniffi.api

import java.nio.ByteBuffer

/**
 * A boolean crosses as one byte, 0 or 1.
 */
public object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte) = value.toInt() != 0

    override fun read(buf: ByteBuffer) = lift(buf.get())

    override fun lower(value: Boolean): Byte = if (value) 1 else 0

    override fun allocationSize(value: Boolean) = 1

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
