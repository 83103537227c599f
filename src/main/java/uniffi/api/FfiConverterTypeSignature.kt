/*
 * Lifts a Signature from a native pointer and lowers it to a cloned one.
 */
package uniffi.api

internal object FfiConverterTypeSignature : FfiConverterObject<Signature>(::Signature)
