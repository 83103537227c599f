package uniffi.api

import com.sun.jna.Callback

/**
 * Called by the native side when a polled future can make progress.
 */
internal interface UniffiRustFutureContinuationCallbackType : Callback {
    /**
     * JNA calls back through this single method, so its parameter types must match the native
     * callback.
     */
    fun callback(data: USize, pollResult: Short)
}
