package uniffi.cryptosuite

import uniffi.api.FfiConverter

/**
 * A converter whose values cross the boundary inside a RustBuffer; a lifted buffer is freed here.
 */
internal interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Frees the buffer even when read throws, so lift owns it from the start.
     */
    override fun lift(value: RustBuffer.ByValue): KotlinType =
        try {
            read(value.asByteBuffer()!!)
        } finally {
            RustBuffer.free(value)
        }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val buf = rbuf.asByteBuffer()!!
        write(value, buf)
        // len records the bytes written, so the native side reads no more than that.
        rbuf.len = buf.position()
        return rbuf
    }
}
