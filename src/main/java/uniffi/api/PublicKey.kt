/*
 * Wraps a native public key. Each call clones the pointer for the native side. A cleaner
 * registered at construction frees the held pointer once the wrapper is unreachable, and toBytes
 * lifts the native byte array.
 */
package uniffi.api

import com.sun.jna.Pointer

/**
 * A BLS12-381 public key held by the native library.
 */
public open class PublicKey: FFIObject {
    public constructor(pointer: Pointer) : super(pointer)

    /**
     * With NoPointer the pointer is null, so cleaning does nothing and uniffiClonePointer throws
     * on the !!.
     */
    public constructor(noPointer: NoPointer) : super(noPointer)

    // Frees the Rust object behind this wrapper when cleaned.
    override protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?): Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbsplus_fn_free_publickey(ptr, status)
                }
            }
        }
    }

    override fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_clone_publickey(pointer!!, _status)
}
    }

    /**
     * The compressed G2 point, 96 bytes.
     */
    fun `toBytes`(): ByteArray {
            // These bytes round-trip through publicKeyFromBytes, which KeyPairTest checks.
            return FfiConverterByteArray.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_publickey_to_bytes(it, _status)
}
    }
    )
    }

    companion object
}
