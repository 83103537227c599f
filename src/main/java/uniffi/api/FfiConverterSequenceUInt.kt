/*
 * Converts lists of UInt, each item written by FfiConverterUInt.
 */
package uniffi.api

public object FfiConverterSequenceUInt : FfiConverterSequence<UInt>(FfiConverterUInt)
