/*
 * Tests key pairs through the bytes of their public keys: two fresh pairs give different 96-byte
 * keys, the bytes round-trip, and a 5-byte input is refused.
 */
package uniffi.api

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class KeyPairTest {
    @Test
    fun `key pairs differ and a public key survives its bytes`() {
        val first = KeyPair().getPublicKey().toBytes()
        val second = KeyPair().getPublicKey().toBytes()
        assertEquals(96, first.size)
        assertEquals(96, second.size)
        assertFalse(first.contentEquals(second))
        // Restoring the key and encoding it again must give identical bytes.
        assertArrayEquals(first, publicKeyFromBytes(first).toBytes())
    }

    @Test
    fun `bytes that are no public key are refused`() {
        assertThrows<InternalException> { publicKeyFromBytes(ByteArray(5)) }
    }
}
