package uniffi.api

/**
 * 
 * @suppress
 */
public interface ProofInterface {
    
    /**
     * Proofs of the same inputs give different bytes each time.
     */
    fun `toBytes`(): ByteArray
    
    /**
     * messages are the revealed ones, in the order of revealedIndices.
     */
    fun `verify`(`publicKey`: PublicKey, `messages`: List<String>, `revealedIndices`: List<UInt>, `header`: String?, `presentationHeader`: String?): Boolean
    
    companion object
}
