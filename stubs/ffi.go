// Stand-in for the native BBS library that uniffi.api and uniffi.cryptosuite load through JNA; it
// is not that library. This file is the C boundary: buffers, call status, reference-counted
// objects and the contract version; api.go and suite.go export the calls that Kotlin makes.
package main

// #include <stdlib.h>
// #include "ffi.h"
import "C"

import (
	"bytes"
	"encoding/binary"
	"fmt"
	"io"
	"sync"
	"unsafe"
)

func main() {}

// An object handle: clone adds a reference, free and every call that takes the handle drop one.
type handle = C.uintptr_t

type object struct {
	value interface{}
	refs  int
}

var (
	objectsLock sync.Mutex
	objects     = map[handle]*object{}
	lastHandle  handle
)

func newHandle(value interface{}) handle {
	objectsLock.Lock()
	defer objectsLock.Unlock()
	lastHandle += 8
	objects[lastHandle] = &object{value, 1}
	return lastHandle
}

func cloneHandle(h handle) handle {
	objectsLock.Lock()
	defer objectsLock.Unlock()
	objectOf(h).refs++
	return h
}

// take consumes one reference of h and returns its value.
func take(h handle) interface{} {
	objectsLock.Lock()
	defer objectsLock.Unlock()
	o := objectOf(h)
	if o.refs--; o.refs == 0 {
		delete(objects, h)
	}
	return o.value
}

func objectOf(h handle) *object {
	o, ok := objects[h]
	if !ok {
		panic(fmt.Sprintf("no object behind handle %d", h))
	}
	return o
}

// guard, deferred by every call, turns a panic into call status 2 with its message.
func guard(status *C.RustCallStatus) {
	if r := recover(); r != nil {
		status.code = 2
		status.error_buf = toBuffer([]byte(fmt.Sprint(r)))
	}
}

func toBuffer(b []byte) C.RustBuffer {
	data := (*C.uint8_t)(C.malloc(C.size_t(len(b) + 1)))
	copy(unsafe.Slice((*byte)(data), len(b)), b)
	return C.RustBuffer{capacity: C.int32_t(len(b)), len: C.int32_t(len(b)), data: data}
}

// fromBuffer copies a buffer handed to the library and frees it.
func fromBuffer(buf C.RustBuffer) []byte {
	defer C.free(unsafe.Pointer(buf.data))
	return C.GoBytes(unsafe.Pointer(buf.data), C.int(buf.len))
}

// reader decodes the big-endian values that Kotlin writes into a buffer.
type reader struct{ *bytes.Reader }

func read(buf C.RustBuffer) reader { return reader{bytes.NewReader(fromBuffer(buf))} }

func (r reader) int(size int) int64 {
	b := make([]byte, 8)
	if _, err := io.ReadFull(r, b[8-size:]); err != nil {
		panic("buffer too short")
	}
	return int64(binary.BigEndian.Uint64(b)) << (64 - 8*size) >> (64 - 8*size)
}

func (r reader) bytes() []byte {
	b := make([]byte, r.int(4))
	if _, err := io.ReadFull(r, b); err != nil {
		panic("buffer too short")
	}
	return b
}

func (r reader) strings() []string {
	s := make([]string, r.int(4))
	for i := range s {
		s[i] = string(r.bytes())
	}
	return s
}

// optionalString reads an optional string; an absent one is empty.
func (r reader) optionalString() []byte {
	if r.int(1) == 0 {
		return nil
	}
	return r.bytes()
}

func (r reader) uints() []int {
	u := make([]int, r.int(4))
	for i := range u {
		u[i] = int(uint32(r.int(4)))
	}
	return u
}

// writer encodes a compound result, then hands it over as a buffer.
type writer struct{ bytes.Buffer }

func (w *writer) bytes(b []byte) *writer {
	binary.Write(w, binary.BigEndian, int32(len(b)))
	w.Write(b)
	return w
}

func (w *writer) strings(s []string) *writer {
	binary.Write(w, binary.BigEndian, int32(len(s)))
	for _, x := range s {
		w.bytes([]byte(x))
	}
	return w
}

func (w *writer) toBuffer() C.RustBuffer { return toBuffer(w.Bytes()) }

func boolean(b bool) C.int8_t {
	if b {
		return 1
	}
	return 0
}

const contractVersion = 24

//export ffi_bbsplus_uniffi_contract_version
func ffi_bbsplus_uniffi_contract_version() C.uint32_t { return contractVersion }

//export ffi_bbscryptosuite_uniffi_contract_version
func ffi_bbscryptosuite_uniffi_contract_version() C.uint32_t { return contractVersion }

//export ffi_bbsplus_rustbuffer_alloc
func ffi_bbsplus_rustbuffer_alloc(size C.int32_t, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	return toBuffer(make([]byte, size))
}

//export ffi_bbsplus_rustbuffer_free
func ffi_bbsplus_rustbuffer_free(buf C.RustBuffer, status *C.RustCallStatus) {
	C.free(unsafe.Pointer(buf.data))
}

//export ffi_bbscryptosuite_rustbuffer_alloc
func ffi_bbscryptosuite_rustbuffer_alloc(size C.int32_t, status *C.RustCallStatus) (b C.RustBuffer) {
	defer guard(status)
	return toBuffer(make([]byte, size))
}

//export ffi_bbscryptosuite_rustbuffer_free
func ffi_bbscryptosuite_rustbuffer_free(buf C.RustBuffer, status *C.RustCallStatus) {
	C.free(unsafe.Pointer(buf.data))
}
