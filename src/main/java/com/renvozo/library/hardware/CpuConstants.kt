/*
 * Holds the default value that every Cpu string field starts with.
 */
package com.renvozo.library.hardware

object CpuConstants{
    const val EMPTY = ""
}
