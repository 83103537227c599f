package uniffi.api

/**
 * Placeholder object passed to constructors that create an object without an FFI pointer.
 */
public object NoPointer
