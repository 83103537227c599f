/*
 * Tests BBS proofs built from one shared signature over four messages, revealing indices 0 and 2.
 * A proof verifies only with the matching revealed messages and presentation header. It survives
 * its byte form and keeps the caller's index order. Bad indices are refused, and null headers are
 * accepted.
 */
package uniffi.api

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ProofTest {
    private val keyPair = KeyPair()
    private val publicKey = keyPair.getPublicKey()
    private val messages = listOf("alice", "1990-01-01", "Berlin", "Main Street 1")
    private val signature = Signature(keyPair, messages, "header")
    private val revealed = listOf(0u, 2u)

    /**
     * Every proof reuses the fixed key, signature, messages and reveal list, and only the
     * presentation header varies.
     */
    private fun proof(presentationHeader: String? = "nonce") =
        Proof(publicKey, signature, messages, revealed, "header", presentationHeader)

    @Test
    fun `a proof verifies the revealed messages only with its presentation header`() {
        val proof = proof()
        assertTrue(proof.verify(publicKey, listOf("alice", "Berlin"), revealed, "header", "nonce"))
        // The presentation header binds the proof, so changing it alone makes verify return false.
        assertFalse(proof.verify(publicKey, listOf("alice", "Berlin"), revealed, "header", "other nonce"))
        assertFalse(proof.verify(publicKey, listOf("alice", "Paris"), revealed, "header", "nonce"))
    }

    @Test
    fun `a proof restored from its bytes verifies and proofs of the same inputs differ`() {
        val bytes = proof().toBytes()
        assertTrue(proofFromBytes(bytes).verify(publicKey, listOf("alice", "Berlin"), revealed, "header", "nonce"))
        // Two proofs of identical inputs differ in bytes, so proofs are compared by verifying
        // them.
        assertFalse(bytes.contentEquals(proof().toBytes()))
    }

    @Test
    fun `revealed messages are taken in the order of the indices`() {
        val proof = Proof(publicKey, signature, messages, listOf(2u, 0u), "header", "nonce")
        assertTrue(proof.verify(publicKey, listOf("Berlin", "alice"), listOf(2u, 0u), "header", "nonce"))
    }

    @Test
    fun `an index out of range or repeated fails`() {
        // With four messages the valid indices are 0 to 3, so 4 is out of range, and 1 given twice
        // is a repeat.
        assertThrows<InternalException> { Proof(publicKey, signature, messages, listOf(4u), "header", "nonce") }
        assertThrows<InternalException> { Proof(publicKey, signature, messages, listOf(1u, 1u), "header", "nonce") }
    }

    @Test
    fun `null headers prove and verify`() {
        val signature = Signature(keyPair, messages, null)
        val proof = Proof(publicKey, signature, messages, revealed, null, null)
        assertTrue(proof.verify(publicKey, listOf("alice", "Berlin"), revealed, null, null))
    }
}
