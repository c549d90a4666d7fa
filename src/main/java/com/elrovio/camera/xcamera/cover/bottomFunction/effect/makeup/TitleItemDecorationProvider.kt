/*
 * Creates a new MakeupTitleItemDecoration on every invocation, so no instance is shared.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

internal object TitleItemDecorationProvider : () -> MakeupTitleItemDecoration {
    override fun invoke(): MakeupTitleItemDecoration = MakeupTitleItemDecoration()
}
