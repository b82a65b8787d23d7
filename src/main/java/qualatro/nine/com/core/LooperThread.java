/*
 * Thread that prepares a Looper and runs its message loop until that Looper is quit.
 */
package qualatro.nine.com.core;

import android.os.Looper;

class LooperThread extends Thread {
    final ImageLoaderHolder owner;

    LooperThread(ImageLoaderHolder outerClass) {
        owner = outerClass;
    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
