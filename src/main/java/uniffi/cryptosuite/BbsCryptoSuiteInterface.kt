package uniffi.cryptosuite

import uniffi.api.PublicKey

/**
 * The calls the BBS suite offers; BbsCryptoSuite implements each one through a native call.
 */
interface BbsCryptoSuiteInterface {
    /**
     * Derives a proof from a BBS signature with specified pointers and a presentation header.
     *
     * @param {String} securedDataDocument The secured data document to create a derived proof from.
     * @param {String} baseProof The base proof to create a derived proof from.
     * @param {List<String>} selectivePointers Pointers to the elements that need to be disclosed.
     * @param {String} presentationHeader Presentation header to be used in the proof.
     * @return The derived proof value.
     */
    fun addDerivedProof(securedDataDocument: String, baseProof: String, selectivePointers: List<String>, presentationHeader: String): String

    /**
     * Adds a cryptographic proof to a document.
     *
     * @param {String} unsecuredDataDocument The document to be secured with a proof.
     * @param {CryptoSuiteOptions} proofOptions The options to be used for proof creation.
     * @return The secured document with an embedded proof.
     */
    fun addProof(unsecuredDataDocument: String, proofOptions: CryptoSuiteOptions): String

    /**
     * Verifies a BBS signature proof or derived proof on a document.
     *
     * @param {String} securedDocument A BBS signed document that can contain either a base proof
     * or a derived proof.
     * @param {String} presentationHeader The presentation header used for creating the derived proof.
     * @param {PublicKey} publicKey The public key to verify with.
     * @return A verification result object with status information.
     */
    fun verifyProof(securedDocument: String, presentationHeader: String, publicKey: PublicKey): CryptoSuiteVerificationResult

    /**
     * Kept empty so extension functions can be attached to the companion.
     */
    companion object
}
