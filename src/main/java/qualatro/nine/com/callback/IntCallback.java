/*
 * Declares a one-method callback that receives a single int value.
 */
package qualatro.nine.com.callback;

public interface IntCallback {
    void onValue(int value);
}
