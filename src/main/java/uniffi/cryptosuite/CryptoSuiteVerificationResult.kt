package uniffi.cryptosuite

/**
 * Result of a signature verification operation.
 *
 * @property verified Whether the signature was successfully verified
 * @property verifiedDocument The verified document content
 * @property errors List of error messages describing any verification failures
 */
data class CryptoSuiteVerificationResult(
    var verified: Boolean,
    var verifiedDocument: String,
    var errors: List<String>,
) {
    /**
     * The fields are var, so a result can be changed after it is lifted.
     */
    companion object
}
