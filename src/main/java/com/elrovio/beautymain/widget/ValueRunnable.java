/*
 * A Runnable that carries a mutable int, set in the constructor and then read or replaced through
 * getValue and setValue.
 */
package com.elrovio.beautymain.widget;

public class ValueRunnable implements Runnable{

    private int value;

    public ValueRunnable(int value){
        this.value = value;
    }


    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void run() {

    }
}
