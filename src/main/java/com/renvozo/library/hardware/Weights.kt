/*
 * Holds a bias plus numeric weights and per-category weight lists, both keyed by string.
 */
package com.renvozo.library.hardware

data class Weights(val bias : Float , val numeric : Map<String, Float> , val category : Map<String, List<Float>>)
