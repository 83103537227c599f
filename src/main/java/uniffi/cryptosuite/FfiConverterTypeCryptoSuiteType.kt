package uniffi.cryptosuite

import java.nio.ByteBuffer

/**
 * An enum crosses as an i32, the first variant being 1.
 */
internal object FfiConverterTypeCryptoSuiteType : FfiConverterRustBuffer<CryptoSuiteType> {
    /**
     * 1 reads as the first entry; a value outside 1..entries.size throws
     * IndexOutOfBoundsException.
     */
    override fun read(buf: ByteBuffer) = CryptoSuiteType.entries[buf.getInt() - 1]

    override fun allocationSize(value: CryptoSuiteType) = 4

    override fun write(value: CryptoSuiteType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
