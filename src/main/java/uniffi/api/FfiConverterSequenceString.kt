/*
 * Converts lists of strings, each item written as length-prefixed UTF-8.
 */
package uniffi.api

public object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
