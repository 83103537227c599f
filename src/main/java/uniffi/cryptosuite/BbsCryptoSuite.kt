package uniffi.cryptosuite

import com.sun.jna.Pointer
import uniffi.api.FFIObject
import uniffi.api.FfiConverterTypeKeyPair
import uniffi.api.FfiConverterTypePublicKey
import uniffi.api.KeyPair
import uniffi.api.NoPointer
import uniffi.api.PublicKey
import uniffi.api.UniffiCleaner

/**
 * Wraps a native BBS crypto suite object; every method runs against the pointer held by FFIObject.
 */
open class BbsCryptoSuite : FFIObject, BbsCryptoSuiteInterface {
    /**
     * Takes ownership of an already created native object; the cleaner registered below frees it.
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * Builds a wrapper with no native object, so the clean action has a null pointer and frees
     * nothing.
     */
    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * @param {KeyPair} keyPair A keypair which allows both signing and verification.
     */
    constructor(keyPair: KeyPair) : this(
        uniffiRustCall() { _status ->
            UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_constructor_bbscryptosuite_new(
                FfiConverterTypeKeyPair.lower(keyPair),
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
        // Runs from the cleaner, so it must not touch the wrapper itself, only the captured
        // pointer.
        override fun run() {
            // A null pointer means there is no native object, so nothing is freed.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_free_bbscryptosuite(ptr, status)
                }
            }
        }
    }

    /**
     * Each call hands the native side its own clone, so this wrapper's pointer stays valid and is
     * freed separately.
     */
    override fun uniffiClonePointer(): Pointer =
        uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_clone_bbscryptosuite(pointer!!, status)
        }

    /**
     * Derives a proof from a BBS signature with specified pointers and a presentation header.
     *
     * @param {String} securedDataDocument The secured data document to create a derived proof from.
     * @param {String} baseProof The base proof to create a derived proof from.
     * @param {List<String>} selectivePointers Pointers to the elements that need to be disclosed.
     * @param {String} presentationHeader Presentation header to be used in the proof.
     * @return The derived proof value.
     */
    override fun addDerivedProof(
        securedDataDocument: String,
        baseProof: String,
        selectivePointers: List<String>,
        presentationHeader: String,
    ): String =
        callWithPointer {
            // A failure reported through the status is raised here, before any result is lifted.
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_derived_proof(
                    it,
                    FfiConverterString.lower(securedDataDocument),
                    FfiConverterString.lower(baseProof),
                    FfiConverterSequenceString.lower(selectivePointers),
                    FfiConverterString.lower(presentationHeader),
                    _status,
                )
            }.let {
                // Turns the returned native buffer into a Kotlin String.
                FfiConverterString.lift(it)
            }
        }

    /**
     * Adds a cryptographic proof to a document.
     *
     * @param {String} unsecuredDataDocument The document to be secured with a proof.
     * @param {CryptoSuiteOptions} proofOptions The options to be used for proof creation.
     * @return The secured document with an embedded proof.
     */
    override fun addProof(
        unsecuredDataDocument: String,
        proofOptions: CryptoSuiteOptions,
    ): String =
        callWithPointer {
            // The options object is lowered as a native handle, so it must still be alive for this
            // call.
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_proof(
                    it,
                    FfiConverterString.lower(unsecuredDataDocument),
                    FfiConverterTypeCryptoSuiteOptions.lower(proofOptions),
                    _status,
                )
            }.let {
                // The result is the whole secured document, not just the proof.
                FfiConverterString.lift(it)
            }
        }

    /**
     * Verifies a BBS signature proof or derived proof on a document.
     *
     * @param {String} securedDocument A BBS signed document that can contain either a base proof
     * or a derived proof.
     * @param {String} presentationHeader The presentation header used for creating the derived proof.
     * @param {PublicKey} publicKey The public key to verify with.
     * @return A verification result object with status information.
     */
    override fun verifyProof(
        securedDocument: String,
        presentationHeader: String,
        publicKey: PublicKey,
    ): CryptoSuiteVerificationResult =
        callWithPointer {
            // The same call checks both base proofs and derived proofs.
            uniffiRustCall() { _status ->
                UniffiLib.INSTANCE.uniffi_bbscryptosuite_fn_method_bbscryptosuite_verify_proof(
                    it,
                    FfiConverterString.lower(securedDocument),
                    FfiConverterString.lower(presentationHeader),
                    FfiConverterTypePublicKey.lower(publicKey),
                    _status,
                )
            }.let {
                // A failed check comes back as a result with verified false and errors, not as an
                // exception.
                FfiConverterTypeCryptoSuiteVerificationResult.lift(it)
            }
        }

    /**
     * Kept empty so extension functions can be attached to the companion.
     */
    companion object
}
