package uniffi.api

import java.nio.ByteBuffer

/**
 * Bytes are an i32 length followed by the bytes themselves.
 */
public object FfiConverterByteArray : FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return bytes
    }

    /**
     * Four bytes for the i32 length plus the bytes, so a 3-byte array needs 7.
     */
    override fun allocationSize(value: ByteArray) = 4 + value.size

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}
