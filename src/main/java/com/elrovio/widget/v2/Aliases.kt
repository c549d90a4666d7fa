package com.elrovio.widget.v2

/** The list item under the name the Kotlin screens use: the same class as ItemModel. */
typealias BaseItem<T> = ItemModel<T>
