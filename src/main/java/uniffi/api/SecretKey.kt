package uniffi.api

import com.sun.jna.Pointer

/**
 * A BLS12-381 secret key held by the native library; it never leaves it.
 */
public open class SecretKey: FFIObject {
    public constructor(pointer: Pointer) : super(pointer)

    public constructor(noPointer: NoPointer) : super(noPointer)

    // Frees the Rust object behind this wrapper when cleaned.
    override protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    /**
     * Holds only the pointer, so the pending task does not keep this wrapper reachable.
     */
    private class UniffiCleanAction(private val pointer: Pointer?): Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbsplus_fn_free_secretkey(ptr, status)
                }
            }
        }
    }

    /**
     * The clone is released by the native call it is passed to.
     */
    override fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_clone_secretkey(pointer!!, _status)
}
    }

    companion object
}
