/*
 * Random helpers that share one Random instance: picking elements from a list without repeats, and
 * drawing an integer from an inclusive range.
 */
package com.king.base.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /**
     * 从list中随机取n个不重复的元素；n大于list的大小时，返回打乱顺序的全部元素
     */
    public static <T> List<T> getRandom(List<T> list, int n) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy, random);
        // The count is clamped: a negative n gives an empty list, and an n larger than the list
        // returns all elements in shuffled order. The input list is never reordered.
        return new ArrayList<>(copy.subList(0, Math.max(0, Math.min(n, copy.size()))));
    }

    /**
     * [min,max]之间的随机整数
     */
    public static int getInt(int min, int max) {
        // Adding 1 makes max inclusive: min 3, max 5 gives nextInt(3), so the result is 3 to 5. A
        // max below min makes nextInt throw.
        return min + random.nextInt(max - min + 1);
    }
}
