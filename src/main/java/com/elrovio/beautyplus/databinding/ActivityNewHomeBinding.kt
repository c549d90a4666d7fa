package com.elrovio.beautyplus.databinding

/** The home screen's binding as the Kotlin screens name it (layout activity_new_home). */
typealias ActivityNewHomeBinding = NewHomeBinding
