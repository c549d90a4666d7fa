package com.elrovio.beautyplus.databinding

/** The binding of layout item_filter_manager_title as the Kotlin screens name it. */
typealias ItemFilterManagerTitleBinding = FilterManagerTitleBinding
