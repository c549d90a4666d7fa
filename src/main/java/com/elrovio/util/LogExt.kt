package com.elrovio.util

/** Logs msg under TAG, as String.print does. */
fun print(msg: String, TAG: String? = null) = msg.print(TAG)
