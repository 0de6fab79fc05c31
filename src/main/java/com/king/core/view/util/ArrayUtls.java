/*
 * Static array helpers: find narrows an index range of a float array towards the element nearest a
 * target, and containsValue checks whether a string array holds the decimal text of an int.
 */
package com.king.core.view.util;

public class ArrayUtls {

    /**
     * The halving only finds the nearest element when arr is in ascending order. For example, with
     * arr {0,10,20,30,40}, range 0..4 and target 12: mid 2 compares 2 against 18 and keeps 0..2,
     * mid 1 compares 12 against 8 and keeps 1..2, and the adjacent pair returns 1.
     */
    public static int find(float[] arr, Integer startIndex, Integer endIndex, float targetNumber) {

        // Compares unboxed values, because == on two Integer objects compares references.
        if (startIndex.intValue() == endIndex.intValue()) {
            return endIndex;
        }
        if (Math.abs(startIndex - endIndex) == 1) {

            // When both distances are equal, endIndex wins.
            return Math.abs(arr[startIndex] - targetNumber) >= Math.abs(arr[endIndex] - targetNumber) ? endIndex : startIndex;
        }
        // The span here is at least 2, so midIndex-1 and midIndex+1 stay inside the range.
        int midIndex = (startIndex + endIndex) / 2;
        float leftAbs = Math.abs(arr[midIndex - 1] - targetNumber);
        float rightAbs = Math.abs(arr[midIndex + 1] - targetNumber);

        if (leftAbs < rightAbs) {
            return find(arr, startIndex, midIndex, targetNumber);
        } else if (rightAbs < leftAbs) {
            return find(arr, midIndex, endIndex, targetNumber);
        }
        return midIndex;
    }

    public static boolean containsValue(String[] cols, int i) {
        boolean flag = false;
        for (int j = 0; j < cols.length; j++) {
            // A match needs exact text: for i = 3, "3" matches but "03" does not. A null element
            // throws.
            if (cols[j].equals(i + "")) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
