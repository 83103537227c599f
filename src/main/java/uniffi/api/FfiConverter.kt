package uniffi.api

import java.nio.ByteBuffer

/**
 * Moves a Kotlin value across the native boundary as FfiType, or inside a buffer through read and
 * write (big-endian).
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * Lowering allocates exactly this much, so it must cover every byte write puts.
     */
    fun allocationSize(value: KotlinType): Int

    fun write(value: KotlinType, buf: ByteBuffer)
}
