package uniffi.cryptosuite

/**
 * The type of cryptographic suite to use.
 * @property BBS2023 The BBS_2023 cryptographic suite.
 */
enum class CryptoSuiteType {
    /**
     * The enum order is the order the FFI converter works with, so new entries go at the end.
     */
    BBS2023,
    ECDSA_RDFC2019,
    ECDSA_JCS2019,
    ECDSA_SD2019,
    EDDSA_RDFC2022,
    ;

    /**
     * Kept empty so extensions can be attached.
     */
    companion object
}
