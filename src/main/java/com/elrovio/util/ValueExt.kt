package com.elrovio.util

/** The value, or default when it is null. */
fun Int?.valueOrDefault(default: Int): Int = this ?: default
