// Stand-in for the native BBS library, not that library: the calls of uniffi.api (key pairs,
// public and secret keys, signatures and proofs) and their checksums.
package main

// #include "ffi.h"
import "C"

import bls "github.com/cloudflare/circl/ecc/bls12381"

//export uniffi_bbsplus_fn_constructor_keypair_new
func uniffi_bbsplus_fn_constructor_keypair_new(status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(newKeyPair())
}

//export uniffi_bbsplus_fn_method_keypair_get_public_key
func uniffi_bbsplus_fn_method_keypair_get_public_key(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(take(ptr).(*keyPair).pk)
}

//export uniffi_bbsplus_fn_method_keypair_get_secret_key
func uniffi_bbsplus_fn_method_keypair_get_secret_key(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(take(ptr).(*keyPair).sk)
}

//export uniffi_bbsplus_fn_method_publickey_to_bytes
func uniffi_bbsplus_fn_method_publickey_to_bytes(ptr handle, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	return new(writer).bytes(take(ptr).(*bls.G2).BytesCompressed()).toBuffer()
}

//export uniffi_bbsplus_fn_func_public_key_from_bytes
func uniffi_bbsplus_fn_func_public_key_from_bytes(bytes C.RustBuffer, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(parsePublicKey(read(bytes).bytes()))
}

//export uniffi_bbsplus_fn_constructor_signature_new
func uniffi_bbsplus_fn_constructor_signature_new(keyPairPtr handle, messages, header C.RustBuffer, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	m, hd := read(messages).strings(), read(header).optionalString()
	return newHandle(sign(take(keyPairPtr).(*keyPair), m, hd))
}

//export uniffi_bbsplus_fn_method_signature_to_bytes
func uniffi_bbsplus_fn_method_signature_to_bytes(ptr handle, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	return new(writer).bytes(take(ptr).(*signature).bytes()).toBuffer()
}

//export uniffi_bbsplus_fn_method_signature_verify
func uniffi_bbsplus_fn_method_signature_verify(ptr, publicKey handle, messages, header C.RustBuffer, status *C.RustCallStatus) (ok C.int8_t) {
	defer guard(status)
	m, hd := read(messages).strings(), read(header).optionalString()
	s := take(ptr).(*signature)
	return boolean(verify(take(publicKey).(*bls.G2), s, m, hd))
}

//export uniffi_bbsplus_fn_func_signature_from_bytes
func uniffi_bbsplus_fn_func_signature_from_bytes(bytes C.RustBuffer, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(parseSignature(read(bytes).bytes()))
}

//export uniffi_bbsplus_fn_constructor_proof_new
func uniffi_bbsplus_fn_constructor_proof_new(publicKey, sig handle, messages, revealedIndices, header, presentationHeader C.RustBuffer, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	m, i := read(messages).strings(), read(revealedIndices).uints()
	hd, ph := read(header).optionalString(), read(presentationHeader).optionalString()
	pk := take(publicKey).(*bls.G2)
	return newHandle(proofGen(pk, take(sig).(*signature), m, i, hd, ph))
}

//export uniffi_bbsplus_fn_method_proof_to_bytes
func uniffi_bbsplus_fn_method_proof_to_bytes(ptr handle, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	return new(writer).bytes(take(ptr).(proof)).toBuffer()
}

//export uniffi_bbsplus_fn_method_proof_verify
func uniffi_bbsplus_fn_method_proof_verify(ptr, publicKey handle, messages, revealedIndices, header, presentationHeader C.RustBuffer, status *C.RustCallStatus) (ok C.int8_t) {
	defer guard(status)
	m, i := read(messages).strings(), read(revealedIndices).uints()
	hd, ph := read(header).optionalString(), read(presentationHeader).optionalString()
	p := take(ptr).(proof)
	return boolean(proofVerify(take(publicKey).(*bls.G2), p, m, i, hd, ph))
}

//export uniffi_bbsplus_fn_func_proof_from_bytes
func uniffi_bbsplus_fn_func_proof_from_bytes(bytes C.RustBuffer, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	p := proof(read(bytes).bytes())
	p.parse()
	return newHandle(p)
}

//export uniffi_bbsplus_fn_clone_keypair
func uniffi_bbsplus_fn_clone_keypair(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbsplus_fn_free_keypair
func uniffi_bbsplus_fn_free_keypair(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

//export uniffi_bbsplus_fn_clone_publickey
func uniffi_bbsplus_fn_clone_publickey(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbsplus_fn_free_publickey
func uniffi_bbsplus_fn_free_publickey(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

//export uniffi_bbsplus_fn_clone_secretkey
func uniffi_bbsplus_fn_clone_secretkey(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbsplus_fn_free_secretkey
func uniffi_bbsplus_fn_free_secretkey(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

//export uniffi_bbsplus_fn_clone_signature
func uniffi_bbsplus_fn_clone_signature(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbsplus_fn_free_signature
func uniffi_bbsplus_fn_free_signature(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

//export uniffi_bbsplus_fn_clone_proof
func uniffi_bbsplus_fn_clone_proof(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbsplus_fn_free_proof
func uniffi_bbsplus_fn_free_proof(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

// The checksums that uniffi.api's UniffiLibraryChecks.kt expects.

//export uniffi_bbsplus_checksum_func_proof_from_bytes
func uniffi_bbsplus_checksum_func_proof_from_bytes() C.uint16_t { return 4101 }

//export uniffi_bbsplus_checksum_func_public_key_from_bytes
func uniffi_bbsplus_checksum_func_public_key_from_bytes() C.uint16_t { return 4102 }

//export uniffi_bbsplus_checksum_func_signature_from_bytes
func uniffi_bbsplus_checksum_func_signature_from_bytes() C.uint16_t { return 4103 }

//export uniffi_bbsplus_checksum_method_keypair_get_public_key
func uniffi_bbsplus_checksum_method_keypair_get_public_key() C.uint16_t { return 4104 }

//export uniffi_bbsplus_checksum_method_keypair_get_secret_key
func uniffi_bbsplus_checksum_method_keypair_get_secret_key() C.uint16_t { return 4105 }

//export uniffi_bbsplus_checksum_method_proof_to_bytes
func uniffi_bbsplus_checksum_method_proof_to_bytes() C.uint16_t { return 4106 }

//export uniffi_bbsplus_checksum_method_proof_verify
func uniffi_bbsplus_checksum_method_proof_verify() C.uint16_t { return 4107 }

//export uniffi_bbsplus_checksum_method_publickey_to_bytes
func uniffi_bbsplus_checksum_method_publickey_to_bytes() C.uint16_t { return 4108 }

//export uniffi_bbsplus_checksum_method_signature_to_bytes
func uniffi_bbsplus_checksum_method_signature_to_bytes() C.uint16_t { return 4109 }

//export uniffi_bbsplus_checksum_method_signature_verify
func uniffi_bbsplus_checksum_method_signature_verify() C.uint16_t { return 4110 }

//export uniffi_bbsplus_checksum_constructor_keypair_new
func uniffi_bbsplus_checksum_constructor_keypair_new() C.uint16_t { return 4111 }

//export uniffi_bbsplus_checksum_constructor_proof_new
func uniffi_bbsplus_checksum_constructor_proof_new() C.uint16_t { return 4112 }

//export uniffi_bbsplus_checksum_constructor_signature_new
func uniffi_bbsplus_checksum_constructor_signature_new() C.uint16_t { return 4113 }
