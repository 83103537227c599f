package uniffi.api

/**
 * A converter whose values cross the boundary inside a RustBuffer; a lifted buffer is freed here.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * The buffer is freed even when read throws.
     */
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        try {
            return read(value.asByteBuffer()!!)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val buf = rbuf.asByteBuffer()!!
        write(value, buf)
        // len is set to the bytes actually written, not the size allocated.
        rbuf.len = buf.position()
        return rbuf
    }
}
