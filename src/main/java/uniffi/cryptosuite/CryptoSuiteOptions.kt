package uniffi.cryptosuite

import com.sun.jna.Pointer
import uniffi.api.FFIObject
import uniffi.api.NoPointer
import uniffi.api.UniffiCleaner

/**
 * Holds proof creation options in a native object; Kotlin cannot read the fields back.
 */
open class CryptoSuiteOptions : FFIObject, CryptoSuiteOptionsInterface {
    /**
     * Takes ownership of an existing native options object.
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * Builds a wrapper with no native object; nothing is freed for it.
     */
    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * Creates a new instance of `CryptoSuiteOptions`.
     *
     * @param {List<String>} mandatoryPointers Pointers to the mandatory elements that need to be disclosed.
     * @param {CryptoSuiteType} cryptoSuite Crypto suite type.
     * @param {String} verificationMethod Verification method.
     */
    constructor(mandatoryPointers: List<String>, cryptoSuite: CryptoSuiteType, verificationMethod: String) : this(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_constructor_cryptosuiteoptions_new(
                FfiConverterSequenceString.lower(mandatoryPointers),
                FfiConverterTypeCryptoSuiteType.lower(cryptoSuite),
                FfiConverterString.lower(verificationMethod),
                _status,
            )
        },
    )

    /**
     * The cleaner for this object.
     */
    protected override val cleanable: UniffiCleaner.Cleanable =
        UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    // Frees the native object once the cleaner runs.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        // Runs from the cleaner, so it uses only the captured pointer and never the wrapper.
        override fun run() {
            // A null pointer means there is nothing to free.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_free_cryptosuiteoptions(ptr, status)
                }
            }
        }
    }

    /**
     * Each native call gets a fresh clone, so this handle is not used up.
     */
    override fun uniffiClonePointer(): Pointer =
        uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_clone_cryptosuiteoptions(pointer!!, status)
        }

    companion object
}
