/*
 * Immutable holder of the subscribe dialog's three texts, set once in the constructor and read
 * back through getters. Nothing here checks them for null.
 */
package com.elrovio.widget.dialog.subscribe.model;

/**
 * Texts of the subscribe dialog: the message and the two button labels.
 */
public class DialogContentModel {
    private final String content;
    private final String positiveText;
    private final String negativeText;

    public DialogContentModel(String content, String positiveText, String negativeText) {
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public String getContent() {
        return content;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
