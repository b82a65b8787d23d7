/*
 * Declares a one-method listener that receives a single int value.
 */
package qualatro.nine.com.callback;

public interface IntListener {
    void onValue(int value);
}
