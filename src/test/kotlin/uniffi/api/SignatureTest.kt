/*
 * Tests that a signature verifies only with its own messages, header and key, survives its byte
 * form, and works with a null header.
 */
package uniffi.api

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SignatureTest {
    private val keyPair = KeyPair()
    private val messages = listOf("alice", "1990-01-01", "Berlin")
    private val signature = Signature(keyPair, messages, "header")

    @Test
    fun `a signature verifies its messages, header and key only`() {
        val publicKey = keyPair.getPublicKey()
        assertTrue(signature.verify(publicKey, messages, "header"))
        // Changing one message by a single day is enough to fail.
        assertFalse(signature.verify(publicKey, listOf("alice", "1990-01-02", "Berlin"), "header"))
        assertFalse(signature.verify(publicKey, messages, "other header"))
        assertFalse(signature.verify(KeyPair().getPublicKey(), messages, "header"))
    }

    @Test
    fun `a signature restored from its bytes verifies the same way`() {
        val restored = signatureFromBytes(signature.toBytes())
        assertTrue(restored.verify(keyPair.getPublicKey(), messages, "header"))
        // Null differs from the "header" used at signing, so the restored signature fails with it.
        assertFalse(restored.verify(keyPair.getPublicKey(), messages, null))
    }

    @Test
    fun `a null header signs and verifies`() {
        // Signing and verifying both with a null header succeeds.
        assertTrue(Signature(keyPair, messages, null).verify(keyPair.getPublicKey(), messages, null))
    }
}
