package com.elrovio.beautyplus.databinding

/** The binding of layout item_reset_look as the Kotlin screens name it. */
typealias ItemResetLookBinding = ResetLookItemBinding
