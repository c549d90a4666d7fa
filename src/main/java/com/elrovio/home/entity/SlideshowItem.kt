/*
 * Holds one slideshow entry parsed by Gson from link_type, picture and link_address. Only picture
 * has a setter, and linkType reads 0 when its key is absent.
 */
package com.elrovio.home.entity

import com.google.gson.annotations.SerializedName

class SlideshowItem : BaseEntity() {

    @SerializedName("link_type")
    private var linkType: Int = 0

    @SerializedName("picture")
    private var picture: String? = null

    @SerializedName("link_address")
    private var linkAddress: String? = null

    fun setPicture(picture: String?) {
        this.picture = picture
    }

    fun getLinkType(): Int {
        return linkType
    }

    fun getPicture(): String? {
        return picture
    }

    fun getLinkAddress(): String? {
        return linkAddress
    }
}
