/*
 * Wraps a native key pair object held by pointer. The no-argument constructor asks the native
 * library to create one. Each getter passes the pointer to a native method and lifts the returned
 * handle into a PublicKey or SecretKey. A cleanup action registered with UniffiLib.CLEANER frees
 * the native object once the wrapper is cleaned.
 */
package uniffi.api

import com.sun.jna.Pointer

/**
 * 
 * @suppress
 */
public open class KeyPair: FFIObject, KeyPairInterface {
    /**
     * 
     * @suppress
     */
    public constructor(pointer: Pointer) : super(pointer)

    /**
     * 
     * @suppress
     */
    public constructor(noPointer: NoPointer) : super(noPointer)

    public constructor() :
        this((uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_constructor_keypair_new(_status)
})
    )

    // Frees the Rust object behind this wrapper when cleaned.
    override protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))


    /**
     * The action is a nested class that holds only the pointer. If it held the wrapper, the
     * wrapper would stay reachable and never be cleaned.
     */
    private class UniffiCleanAction(private val pointer: Pointer?): Runnable {
        override fun run() {
            // A null pointer leaves nothing to free, so the native call is skipped.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbsplus_fn_free_keypair(ptr, status)
                }
            }
        }
    }

    /**
     * Gets a second native handle to the same key pair. Throws if pointer is null.
     */
    override fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_clone_keypair(pointer!!, _status)
}
    }

    
    override fun getPublicKey(): PublicKey {
            return FfiConverterTypePublicKey.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_keypair_get_public_key(it, _status)
}
    }
    )
    }
    
    override fun getSecretKey(): SecretKey {
            return FfiConverterTypeSecretKey.lift(
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_bbsplus_fn_method_keypair_get_secret_key(it, _status)
}
    }
    )
    }
    
    
    
    companion object
    
}
