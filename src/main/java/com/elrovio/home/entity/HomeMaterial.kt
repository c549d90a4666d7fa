/*
 * Holds one home material that Gson parses from the keys color, icon, title, picture, theme_number
 * and is_paid. It has plain accessors for each field, plus a boolean and a raw view of the paid
 * flag.
 */
package com.elrovio.home.entity

import com.google.gson.annotations.SerializedName

class HomeMaterial : BaseEntity() {

    @SerializedName("color")
    private var color: String? = null

    @SerializedName("icon")
    private var icon: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("picture")
    private var picture: String? = null

    @SerializedName("theme_number")
    private var themeNumber: String? = null

    @SerializedName("is_paid")
    private var isPaid: Int = 0

    fun getColor(): String? {
        return color
    }

    fun setColor(color: String?) {
        this.color = color
    }

    fun getIcon(): String? {
        return icon
    }

    fun setIcon(icon: String?) {
        this.icon = icon
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getPicture(): String? {
        return picture
    }

    fun setPicture(picture: String?) {
        this.picture = picture
    }

    fun getThemeNumber(): String? {
        return themeNumber
    }

    fun setThemeNumber(themeNumber: String?) {
        this.themeNumber = themeNumber
    }

    /**
     * Only 1 counts as paid; 0, which is the default when is_paid is absent, or any other number
     * reads as unpaid. The repository drops paid materials from modules whose material type is 1.
     */
    fun isPaid(): Boolean {
        return isPaid == 1
    }

    /**
     * Returns the raw integer, unlike isPaid().
     */
    fun getPaidValue() = isPaid

    fun setPaid(paid: Int) {
        isPaid = paid
    }
}
