/*
 * Tests the JSON cryptosuite end to end with one key pair and one credential. It covers adding a
 * base proof, verifying it and deriving a selective presentation bound to a nonce. It also covers
 * the failures for a wrong nonce, a wrong key, altered content, non-JSON input, an unknown pointer
 * and another suite type. verifyProof reports failure through its result's verified flag and
 * errors, while addProof throws.
 */
package uniffi.cryptosuite

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.api.InternalException
import uniffi.api.KeyPair

class BbsCryptoSuiteTest {
    private val keyPair = KeyPair()
    private val suite = BbsCryptoSuite(keyPair)
    private val document = """{"@context":["https://www.w3.org/ns/credentials/v2"],"type":["VerifiableCredential"],""" +
        """"issuer":"did:example:issuer","credentialSubject":{"name":"Alice","birthDate":"1990-01-01",""" +
        """"address":{"street":"Main Street 1","city":"Berlin"}}}"""

    /**
     * The default pointers name the issuer and type, which the derived document below keeps even
     * though only the address is selected.
     */
    private fun options(pointers: List<String> = listOf("/issuer", "/type"), type: CryptoSuiteType = CryptoSuiteType.BBS2023) =
        CryptoSuiteOptions(pointers, type, "did:example:issuer#key-1")

    /**
     * Takes the first proofValue string in the secured JSON, and the !! makes a missing one throw.
     */
    private fun proofValue(secured: String) =
        Regex(""""proofValue":"([^"]+)"""").find(secured)!!.groupValues[1]

    @Test
    fun `a secured document verifies and comes back without its proof`() {
        val secured = suite.addProof(document, options())
        assertTrue(secured.contains(""""proof":{"""))
        // Verifying a base proof succeeds with an empty nonce.
        val result = suite.verifyProof(secured, "", keyPair.getPublicKey())
        assertTrue(result.verified, result.errors.toString())
        assertEquals(emptyList<String>(), result.errors)
        // The returned document drops the proof, so not even the word "proof" remains.
        assertFalse(result.verifiedDocument.contains("proof"))
        assertTrue(result.verifiedDocument.contains(""""city":"Berlin""""))
    }

    @Test
    fun `a derived document reveals the chosen parts and verifies with its nonce and key only`() {
        val secured = suite.addProof(document, options())
        val derived = suite.addDerivedProof(secured, proofValue(secured), listOf("/credentialSubject/address"), "nonce")
        listOf("did:example:issuer", "VerifiableCredential", "Main Street 1", "Berlin").forEach { assertTrue(derived.contains(it), it) }
        // Name and birth date were neither selected nor among the default pointers, so they are
        // absent.
        listOf("Alice", "1990-01-01").forEach { assertFalse(derived.contains(it), it) }
        assertTrue(suite.verifyProof(derived, "nonce", keyPair.getPublicKey()).verified)
        // Each tampered case must return verified false with at least one error rather than throw.
        listOf(
            suite.verifyProof(derived, "other nonce", keyPair.getPublicKey()),
            suite.verifyProof(derived, "nonce", KeyPair().getPublicKey()),
            suite.verifyProof(derived.replace("Berlin", "Paris"), "nonce", keyPair.getPublicKey()),
        ).forEach {
            assertFalse(it.verified)
            assertTrue(it.errors.isNotEmpty())
        }
    }

    @Test
    fun `text that is not JSON comes back unverified`() {
        val result = suite.verifyProof("not json", "", keyPair.getPublicKey())
        assertFalse(result.verified)
        assertTrue(result.errors.isNotEmpty())
    }

    @Test
    fun `addProof refuses text that is not JSON, a pointer that names nothing and another suite`() {
        assertThrows<InternalException> { suite.addProof("not json", options()) }
        assertThrows<InternalException> { suite.addProof(document, options(listOf("/nothing"))) }
        assertThrows<InternalException> { suite.addProof(document, options(type = CryptoSuiteType.ECDSA_RDFC2019)) }
    }
}
