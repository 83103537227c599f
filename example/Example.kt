// An example of the library's use: signs messages, proves part of them, then secures a JSON
// document, derives a presentation of part of it and verifies that. README: "Run the example".
import uniffi.api.KeyPair
import uniffi.api.Proof
import uniffi.api.Signature
import uniffi.cryptosuite.BbsCryptoSuite
import uniffi.cryptosuite.CryptoSuiteOptions
import uniffi.cryptosuite.CryptoSuiteType

fun main() {
    val keyPair = KeyPair()
    val publicKey = keyPair.getPublicKey()
    // Positions 0 to 2 of this list are what the revealed indices below refer to.
    val messages = listOf("name: Alice", "birthDate: 1990-01-01", "city: Berlin")

    val signature = Signature(keyPair, messages, "example header")
    println("signature verified: ${signature.verify(publicKey, messages, "example header")}")

    // Indices 0 and 2 reveal name and city, while the birth date at 1 stays hidden.
    val revealed = listOf(0u, 2u)
    val proof = Proof(publicKey, signature, messages, revealed, "example header", "nonce-1")
    // verify takes only the revealed messages, in index order, with the same header and
    // presentation header given to the proof.
    val proofVerified = proof.verify(publicKey, listOf(messages[0], messages[2]), revealed, "example header", "nonce-1")
    println("proof revealing \"${messages[0]}\" and \"${messages[2]}\" verified: $proofVerified")

    val suite = BbsCryptoSuite(keyPair)
    val document = """{"issuer":"did:example:issuer","credentialSubject":{"name":"Alice","birthDate":"1990-01-01","city":"Berlin"}}"""
    val options = CryptoSuiteOptions(listOf("/issuer"), CryptoSuiteType.BBS2023, "did:example:issuer#key-1")
    val secured = suite.addProof(document, options)
    // Pulls the first proofValue string out of the secured JSON, and the !! throws if none is
    // found.
    val baseProof = Regex(""""proofValue":"([^"]+)"""").find(secured)!!.groupValues[1]
    // The derived proof is bound to nonce-2, which verifyProof below must receive.
    val derived = suite.addDerivedProof(secured, baseProof, listOf("/credentialSubject/city"), "nonce-2")
    val result = suite.verifyProof(derived, "nonce-2", publicKey)
    println("derived document verified: ${result.verified}")
    println("revealed content: ${result.verifiedDocument}")
}
