/*
 * Declares an empty class with no fields or methods.
 */
package com.elrovio.home.entity

class HomeEntityPlaceholder
