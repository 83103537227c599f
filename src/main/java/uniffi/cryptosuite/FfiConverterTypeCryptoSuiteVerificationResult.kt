/*
 * Converts CryptoSuiteVerificationResult, the type verifyProof returns, by reading and writing its
 * three fields back to back in one buffer.
 */
package uniffi.cryptosuite

import java.nio.ByteBuffer
import uniffi.api.FfiConverterBoolean

/**
 * A record crosses as its fields in order: verified, verifiedDocument, errors.
 */
internal object FfiConverterTypeCryptoSuiteVerificationResult : FfiConverterRustBuffer<CryptoSuiteVerificationResult> {
    /**
     * Reads in the same order write uses; any mismatch would shift every later field.
     */
    override fun read(buf: ByteBuffer) = CryptoSuiteVerificationResult(
        FfiConverterBoolean.read(buf),
        FfiConverterString.read(buf),
        FfiConverterSequenceString.read(buf),
    )

    /**
     * Example: verified true, document "{}" and no errors take 1 + 6 + 4 = 11 bytes.
     */
    override fun allocationSize(value: CryptoSuiteVerificationResult) =
        FfiConverterBoolean.allocationSize(value.verified) +
            FfiConverterString.allocationSize(value.verifiedDocument) +
            FfiConverterSequenceString.allocationSize(value.errors)

    override fun write(value: CryptoSuiteVerificationResult, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.verified, buf)
        FfiConverterString.write(value.verifiedDocument, buf)
        FfiConverterSequenceString.write(value.errors, buf)
    }
}
