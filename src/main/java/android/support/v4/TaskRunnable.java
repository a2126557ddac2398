/*
 * Runnable whose run just calls execute, which subclasses implement with the actual work.
 */
package android.support.v4;

public abstract class TaskRunnable implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
