/*
 * Holds one CPU's brand, major, minor and product strings, each defaulting to empty, plus a level
 * that defaults to 4.
 */
package com.renvozo.library.hardware

data class Cpu(
        val brand : String = CpuConstants.EMPTY,
        //processor-CPU(major)
        val major : String = CpuConstants.EMPTY,
        //processor-CPU(minor)
        val minor : String = CpuConstants.EMPTY,
        //cpu产品信息
        val product : String = CpuConstants.EMPTY,
        //cpu评级
        val level : Int = 4
)
