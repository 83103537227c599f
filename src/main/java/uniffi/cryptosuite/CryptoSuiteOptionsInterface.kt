/*
 * Declares a method-less interface that CryptoSuiteOptions implements, so it exposes no
 * operations.
 */
package uniffi.cryptosuite

interface CryptoSuiteOptionsInterface {
    /**
     * Empty companion gives a target for companion extension functions.
     */
    companion object
}
