package com.elrovio.beautyplus.databinding

/** The binding of layout fragment_new_movie_confirm as the Kotlin screens name it. */
typealias FragmentNewMovieConfirmBinding = NewMovieConfirmBinding
