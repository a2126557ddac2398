/*
 * A first-in, first-out queue of ready ads: add drops null and poll removes the oldest, returning
 * null when the queue is empty.
 */
package android.support.v4;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 广告缓存，线程安全，每个广告只取出一次
 */
public class AdCache<T> {
    private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();

    public void add(T ad) {
        if (ad != null) {
            queue.offer(ad);
        }
    }

    public T poll() {
        return queue.poll();
    }
}
