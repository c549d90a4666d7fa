/*
 * performSetup only calls performCleanup, whose body is empty, so nothing happens.
 */
package com.elrovio.camera.xcamera

internal fun performSetup() {
    performCleanup()
}

private fun performCleanup() {
}
