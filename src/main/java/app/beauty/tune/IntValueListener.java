/*
 * Callback that receives a single integer whenever a value changes.
 */
package app.beauty.tune;

public interface IntValueListener {
    void onValueChanged(int value);
}
