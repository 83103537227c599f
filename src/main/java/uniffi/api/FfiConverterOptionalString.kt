package uniffi.api

import java.nio.ByteBuffer

/**
 * An absent string is the byte 0; a present one is the byte 1 followed by the string.
 */
public object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    /**
     * The flag byte plus the string, so null takes 1 and "ab" takes 1 + 4 + 2 = 7.
     */
    override fun allocationSize(value: String?) =
        1 + (value?.let { FfiConverterString.allocationSize(it) } ?: 0)

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
