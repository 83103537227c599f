// Stand-in for the native BBS library: the C types of its boundary.
#pragma once
#include <stdint.h>
typedef struct { int32_t capacity; int32_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
