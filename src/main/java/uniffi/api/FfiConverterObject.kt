package uniffi.api

import com.sun.jna.Pointer

/**
 * An object crosses as a pointer: lowering hands over a new reference, lifting wraps the one the
 * native side returned.
 */
internal open class FfiConverterObject<T : FFIObject>(private val wrap: (Pointer) -> T) {
    fun lift(value: Pointer): T = wrap(value)

    /**
     * Each lowering clones, so every call gets its own reference.
     */
    fun lower(value: T): Pointer = value.uniffiClonePointer()
}
