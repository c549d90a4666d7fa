package com.elrovio.beautyplus.databinding

/** The binding of layout fragment_effect as the Kotlin screens name it. */
typealias FragmentEffectBinding = EffectFragmentBinding
