/*
 * Holds a shared Random and an in-place Fisher-Yates shuffle of a String array.
 */
package org.ixratec.vivo.sdk.util;

import java.util.Random;

public class AllUtils {
    private static final Random RANDOM = new Random();

    /**
     * 原地打乱数组
     */
    public static void shuffleArray(String[] array) {
        // Walks from the end and swaps each slot with a random slot at or before it; for length 3,
        // j is drawn from 0..2 and then 0..1, and arrays of length 0 or 1 are left unchanged.
        for (int i = array.length - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            String tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }
}
