/*
 * JNA structure for a native byte view, laid out as length then data pointer.
 */
package uniffi.api

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("len", "data")
internal open class ForeignBytes(): Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue: ForeignBytes(), Structure.ByValue
}
