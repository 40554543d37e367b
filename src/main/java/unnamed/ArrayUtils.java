/*
 * Static helpers for sizing and binary-searching primitive arrays.
 */
package unnamed;

class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Picks the smallest size of the form 2^i minus 12, for i from 4 to 31, that holds need bytes;
     * need 100 skips 4, 20 and 52 and returns 116. If none fits, need comes back unchanged.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) return (1 << i) - 12;
        }
        return need;
    }
    /**
     * Scales to bytes and back: 10 ints are 40 bytes, rounded to 52, giving 13.
     */
    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }
    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
    public static boolean equal(Object a, Object b) { return (a == b) || (a != null && a.equals(b)); }
    /**
     * Searches the first size elements, which must be sorted ascending, returning a match index or
     * the complement of the insertion point; for [2, 5, 9] and 6, lo ends at 2 and the result is
     * -3.
     */
    static int binarySearch(int[] array, int size, int value) {
        int lo = 0, hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    static int binarySearch(long[] array, int size, long value) {
        int lo = 0, hi = size - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
    private ArrayUtils() {
    }
}
