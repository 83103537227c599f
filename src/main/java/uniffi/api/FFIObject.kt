package uniffi.api

import com.sun.jna.Pointer

/**
 * Base of every class that holds a native object. Each call hands the native side its own
 * reference, taken by uniffiClonePointer, which that call consumes.
 */
public abstract class FFIObject {
    /**
     * Null only for objects built from NoPointer, which hold no native object.
     */
    protected val pointer: Pointer?

    protected constructor(pointer: Pointer) {
        this.pointer = pointer
    }

    protected constructor(noPointer: NoPointer) {
        this.pointer = null
    }

    protected abstract val cleanable: UniffiCleaner.Cleanable

    public abstract fun uniffiClonePointer(): Pointer

    /**
     * The block gets a fresh clone, since the native call consumes the reference it is given.
     */
    internal fun <R> callWithPointer(block: (ptr: Pointer) -> R): R = block(uniffiClonePointer())
}
