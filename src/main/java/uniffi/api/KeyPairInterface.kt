/*
 * Contract for a key pair that exposes its public and secret keys.
 */
package uniffi.api

/**
 * 
 * @suppress
 */
public interface KeyPairInterface {
    
    fun getPublicKey(): PublicKey
    
    fun getSecretKey(): SecretKey
    
    companion object
}
