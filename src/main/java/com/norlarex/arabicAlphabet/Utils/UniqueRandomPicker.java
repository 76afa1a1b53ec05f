/*
 * Fills a reusable list with count distinct random integers from 1 to maxValue, skipping one
 * optional excluded value. Set the exclusion, call generate, then read getNumbers.
 */
package com.norlarex.arabicAlphabet.Utils;

import java.util.ArrayList;
import java.util.Random;

public class UniqueRandomPicker {
    int count;
    int maxValue;
    int excluded;
    ArrayList<Integer> numbers;
    Random random = new Random();

    public UniqueRandomPicker(int maxValue, int count) {
        this.maxValue = maxValue;
        this.count = count;
        // -1 lies outside 1..maxValue, so by default nothing is excluded.
        excluded = -1;
        this.numbers = new ArrayList<>(this.count);
    }

    public void setExcluded(int value) {
        excluded = value;
    }

    public ArrayList<Integer> getNumbers() {
        return numbers;
    }

    public void generate() {
        numbers.clear();
        // i advances only on an accepted draw. count must not exceed the allowed values (maxValue,
        // less one if excluded is in range), or the loop never ends.
        for (int i = 0; i < count; ) {
            // nextInt(maxValue) yields 0..maxValue-1, so maxValue 28 gives 1..28. A maxValue of
            // zero or below makes nextInt throw.
            int new_int = random.nextInt(maxValue) + 1;
            if (!numbers.contains(new_int) && new_int != excluded) {
                numbers.add(i, new_int);
                i++;
            }
        }
    }
}
