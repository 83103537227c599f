// Stand-in for the native BBS library, not that library: the calls of uniffi.cryptosuite. A plain
// document suite, with no JSON-LD: a JSON object's leaves (every value that is not an object,
// arrays whole) are its messages, one per leaf as "<JSON pointer> <compact JSON value>" in pointer
// order, the top-level "proof" left out; the BBS signature and proof of bbs.go lie beneath.
package main

// #include "ffi.h"
import "C"

import (
	"encoding/base64"
	"encoding/json"
	"fmt"
	"sort"
	"strings"

	bls "github.com/cloudflare/circl/ecc/bls12381"
)

const bbs2023 = 1 // CryptoSuiteType.BBS2023

// A JSON pointer token writes "~" as "~0" and "/" as "~1".
var escape, unescape = strings.NewReplacer("~", "~0", "/", "~1"), strings.NewReplacer("~1", "/", "~0", "~")

type options struct {
	mandatoryPointers  []string
	cryptoSuite        int64
	verificationMethod string
}

// proofValue is what a proof's proofValue holds: a base proof's signature and mandatory pointers,
// or a derived proof's BBS proof and the indices of the revealed leaves among all leaves.
type proofValue struct {
	Signature         []byte   `json:"signature,omitempty"`
	MandatoryPointers []string `json:"mandatoryPointers,omitempty"`
	Proof             []byte   `json:"proof,omitempty"`
	Indices           []int    `json:"indices"`
}

func (v proofValue) encode() string {
	b, _ := json.Marshal(v)
	return "u" + base64.RawURLEncoding.EncodeToString(b)
}

func decodeProofValue(s string) (v proofValue) {
	b, err := base64.RawURLEncoding.DecodeString(strings.TrimPrefix(s, "u"))
	if !strings.HasPrefix(s, "u") || err != nil || json.Unmarshal(b, &v) != nil {
		panic("proofValue is not a proof value")
	}
	return
}

func compact(v interface{}) string {
	b, _ := json.Marshal(v)
	return string(b)
}

func parseDocument(text string) map[string]interface{} {
	d := json.NewDecoder(strings.NewReader(text))
	d.UseNumber()
	var doc map[string]interface{}
	if err := d.Decode(&doc); err != nil || doc == nil || d.More() {
		panic("document is not a JSON object")
	}
	return doc
}

// leaves maps the JSON pointer of each leaf under v to its value.
func leaves(v interface{}, pointer string, out map[string]interface{}) map[string]interface{} {
	if object, ok := v.(map[string]interface{}); ok {
		for k, child := range object {
			if pointer != "" || k != "proof" {
				leaves(child, pointer+"/"+escape.Replace(k), out)
			}
		}
	} else {
		out[pointer] = v
	}
	return out
}

// messages returns the leaves' pointers in order and their messages.
func messages(doc map[string]interface{}) ([]string, []string, map[string]interface{}) {
	all := leaves(doc, "", map[string]interface{}{})
	pointers := make([]string, 0, len(all))
	for p := range all {
		pointers = append(pointers, p)
	}
	sort.Strings(pointers)
	m := make([]string, len(pointers))
	for i, p := range pointers {
		m[i] = p + " " + compact(all[p])
	}
	return pointers, m, all
}

// covered returns the indices of the leaves under the selecting pointers; each must name one.
func covered(pointers, selecting []string) []int {
	var indices []int
	chosen := map[int]bool{}
	for _, s := range selecting {
		found := false
		for i, p := range pointers {
			if p == s || strings.HasPrefix(p, s+"/") {
				found = true
				if !chosen[i] {
					chosen[i] = true
					indices = append(indices, i)
				}
			}
		}
		if !found {
			panic(fmt.Sprintf("JSON pointer %q names nothing in the document", s))
		}
	}
	sort.Ints(indices)
	return indices
}

// proofConfiguration takes the proof off doc and returns it without its proofValue, its compact
// JSON (the BBS header) and its proofValue.
func proofConfiguration(doc map[string]interface{}) (map[string]interface{}, []byte, string) {
	proof, ok := doc["proof"].(map[string]interface{})
	value, _ := proof["proofValue"].(string)
	if !ok || value == "" {
		panic("document has no proof")
	}
	delete(doc, "proof")
	delete(proof, "proofValue")
	return proof, []byte(compact(proof)), value
}

func addProof(kp *keyPair, document string, o *options) string {
	if o.cryptoSuite != bbs2023 {
		panic("unsupported cryptosuite: only BBS2023 is supported")
	}
	doc := parseDocument(document)
	pointers, m, _ := messages(doc)
	covered(pointers, o.mandatoryPointers)
	proof := map[string]interface{}{
		"type":               "DataIntegrityProof",
		"cryptosuite":        "bbs-2023",
		"verificationMethod": o.verificationMethod,
		"proofPurpose":       "assertionMethod",
	}
	s := sign(kp, m, []byte(compact(proof)))
	proof["proofValue"] = proofValue{Signature: s.bytes(), MandatoryPointers: o.mandatoryPointers}.encode()
	doc["proof"] = proof
	return compact(doc)
}

func addDerivedProof(kp *keyPair, document, baseProof string, selective []string, ph []byte) string {
	doc := parseDocument(document)
	proof, header, _ := proofConfiguration(doc)
	base := decodeProofValue(baseProof)
	if base.Signature == nil {
		panic("baseProof is not a base proof")
	}
	pointers, m, values := messages(doc)
	indices := covered(pointers, append(base.MandatoryPointers, selective...))
	derived := map[string]interface{}{}
	for _, i := range indices {
		parent, path := derived, strings.Split(pointers[i], "/")[1:]
		for _, token := range path[:len(path)-1] {
			token = unescape.Replace(token)
			if parent[token] == nil {
				parent[token] = map[string]interface{}{}
			}
			parent = parent[token].(map[string]interface{})
		}
		parent[unescape.Replace(path[len(path)-1])] = values[pointers[i]]
	}
	p := proofGen(kp.pk, parseSignature(base.Signature), m, indices, header, ph)
	proof["proofValue"] = proofValue{Proof: p, Indices: indices}.encode()
	derived["proof"] = proof
	return compact(derived)
}

// verifyDocument checks a base or a derived proof; a failure is its reason, not a panic.
func verifyDocument(document string, ph []byte, pk *bls.G2) (verified bool, verifiedDocument string, errs []string) {
	defer func() {
		if r := recover(); r != nil {
			verified, verifiedDocument, errs = false, "", []string{fmt.Sprint(r)}
		}
	}()
	doc := parseDocument(document)
	_, header, value := proofConfiguration(doc)
	v := decodeProofValue(value)
	_, m, _ := messages(doc)
	if v.Proof != nil {
		verified = proofVerify(pk, v.Proof, m, v.Indices, header, ph)
	} else {
		verified = verify(pk, parseSignature(v.Signature), m, header)
	}
	if !verified {
		return false, "", []string{"proof does not verify"}
	}
	return true, compact(doc), []string{}
}

//export uniffi_bbscryptosuite_fn_constructor_cryptosuiteoptions_new
func uniffi_bbscryptosuite_fn_constructor_cryptosuiteoptions_new(mandatoryPointers, cryptoSuite, verificationMethod C.RustBuffer, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(&options{read(mandatoryPointers).strings(), read(cryptoSuite).int(4), string(fromBuffer(verificationMethod))})
}

//export uniffi_bbscryptosuite_fn_constructor_bbscryptosuite_new
func uniffi_bbscryptosuite_fn_constructor_bbscryptosuite_new(keyPairPtr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return newHandle(take(keyPairPtr).(*keyPair))
}

//export uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_proof
func uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_proof(ptr handle, unsecuredDataDocument C.RustBuffer, proofOptions handle, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	document, kp := string(fromBuffer(unsecuredDataDocument)), take(ptr).(*keyPair)
	return toBuffer([]byte(addProof(kp, document, take(proofOptions).(*options))))
}

//export uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_derived_proof
func uniffi_bbscryptosuite_fn_method_bbscryptosuite_add_derived_proof(ptr handle, securedDataDocument, baseProof, selectivePointers, presentationHeader C.RustBuffer, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	document, base := string(fromBuffer(securedDataDocument)), string(fromBuffer(baseProof))
	selective, ph := read(selectivePointers).strings(), fromBuffer(presentationHeader)
	return toBuffer([]byte(addDerivedProof(take(ptr).(*keyPair), document, base, selective, ph)))
}

//export uniffi_bbscryptosuite_fn_method_bbscryptosuite_verify_proof
func uniffi_bbscryptosuite_fn_method_bbscryptosuite_verify_proof(ptr handle, securedDocument, presentationHeader C.RustBuffer, publicKey handle, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	document, ph := string(fromBuffer(securedDocument)), fromBuffer(presentationHeader)
	take(ptr)
	verified, verifiedDocument, errs := verifyDocument(document, ph, take(publicKey).(*bls.G2))
	w := new(writer)
	w.WriteByte(byte(boolean(verified)))
	return w.bytes([]byte(verifiedDocument)).strings(errs).toBuffer()
}

//export uniffi_bbscryptosuite_fn_clone_bbscryptosuite
func uniffi_bbscryptosuite_fn_clone_bbscryptosuite(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbscryptosuite_fn_free_bbscryptosuite
func uniffi_bbscryptosuite_fn_free_bbscryptosuite(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

//export uniffi_bbscryptosuite_fn_clone_cryptosuiteoptions
func uniffi_bbscryptosuite_fn_clone_cryptosuiteoptions(ptr handle, status *C.RustCallStatus) (h handle) {
	defer guard(status)
	return cloneHandle(ptr)
}

//export uniffi_bbscryptosuite_fn_free_cryptosuiteoptions
func uniffi_bbscryptosuite_fn_free_cryptosuiteoptions(ptr handle, status *C.RustCallStatus) {
	defer guard(status)
	take(ptr)
}

// The checksums that uniffi.cryptosuite's UniffiLibraryChecks.kt expects.

//export uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_derived_proof
func uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_derived_proof() C.uint16_t { return 5101 }

//export uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_proof
func uniffi_bbscryptosuite_checksum_method_bbscryptosuite_add_proof() C.uint16_t { return 5102 }

//export uniffi_bbscryptosuite_checksum_method_bbscryptosuite_verify_proof
func uniffi_bbscryptosuite_checksum_method_bbscryptosuite_verify_proof() C.uint16_t { return 5103 }

//export uniffi_bbscryptosuite_checksum_constructor_bbscryptosuite_new
func uniffi_bbscryptosuite_checksum_constructor_bbscryptosuite_new() C.uint16_t { return 5104 }

//export uniffi_bbscryptosuite_checksum_constructor_cryptosuiteoptions_new
func uniffi_bbscryptosuite_checksum_constructor_cryptosuiteoptions_new() C.uint16_t { return 5105 }
