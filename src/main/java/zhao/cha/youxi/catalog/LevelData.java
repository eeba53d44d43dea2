/*
 * Supplies fixed level tables as lists of Integer arrays, grouped by nominal size, through one
 * static Companion instance. Each getter builds a fresh list and fresh arrays on every call, so a
 * caller can change a result without affecting later calls. Every value lies between 0 and 8,
 * inclusive.
 */
package zhao.cha.youxi.catalog;

import java.util.ArrayList;
import java.util.List;

public final class LevelData {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final Companion companion = new Companion();

    /**
     * 伴生单例，提供各组整数数组
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * This returns 16 arrays. Most hold four values, but entries 2 and 14 hold three and
         * entries 9 and 10 hold five, so callers must use each array's own length. Entries 9 and
         * 10 are identical, and so are entries 11 and 15.
         */
        public final List<Integer[]> getGroupsOfFour() {
            List<Integer[]> groupArray = new ArrayList<>();
            groupArray.add(new Integer[]{0, 3, 7, 8});
            groupArray.add(new Integer[]{1, 4, 7, 8});
            groupArray.add(new Integer[]{4, 7, 8});
            groupArray.add(new Integer[]{3, 6, 7, 8});
            groupArray.add(new Integer[]{0, 3, 6, 8});
            groupArray.add(new Integer[]{2, 4, 7, 8});
            groupArray.add(new Integer[]{2, 3, 6, 8});
            groupArray.add(new Integer[]{2, 5, 6, 7});
            groupArray.add(new Integer[]{5, 6, 7, 8});
            groupArray.add(new Integer[]{3, 5, 6, 7, 8});
            groupArray.add(new Integer[]{3, 5, 6, 7, 8});
            groupArray.add(new Integer[]{1, 3, 5, 7});
            groupArray.add(new Integer[]{3, 4, 7, 8});
            groupArray.add(new Integer[]{1, 2, 4, 7});
            groupArray.add(new Integer[]{1, 3, 7});
            groupArray.add(new Integer[]{1, 3, 5, 7});
            return groupArray;
        }


        /**
         * This returns six arrays, each holding six distinct values in ascending order.
         */
        public final List<Integer[]> getGroupsOfSix() {
            List<Integer[]> groupArray = new ArrayList<>();
            groupArray.add(new Integer[]{0, 1, 2, 4, 5, 6});
            groupArray.add(new Integer[]{2, 3, 4, 5, 7, 8});
            groupArray.add(new Integer[]{0, 2, 4, 5, 6, 8});
            groupArray.add(new Integer[]{0, 3, 4, 5, 6, 8});
            groupArray.add(new Integer[]{1, 2, 4, 5, 7, 8});
            groupArray.add(new Integer[]{0, 1, 2, 3, 5, 7});
            return groupArray;
        }


        /**
         * This returns six arrays of five values each, and entries 2 and 5 are the same, {0, 2, 4,
         * 6, 8}.
         */
        public final List<Integer[]> getGroupsOfFive() {
            List<Integer[]> groupArray = new ArrayList<>();
            groupArray.add(new Integer[]{0, 2, 5, 7, 8});
            groupArray.add(new Integer[]{2, 4, 5, 6, 8});
            groupArray.add(new Integer[]{0, 2, 4, 6, 8});
            groupArray.add(new Integer[]{2, 3, 4, 6, 8});
            groupArray.add(new Integer[]{0, 2, 4, 5, 6});
            groupArray.add(new Integer[]{0, 2, 4, 6, 8});
            return groupArray;
        }

        /**
         * The trailing commas add no elements, so each of the six arrays has length 4. Entries 1,
         * 2 and 4 are the same, {3, 5, 7, 8}.
         */
        public final List<Integer[]> getAltGroupsOfFour() {
            List<Integer[]> groupArray = new ArrayList<>();
            groupArray.add(new Integer[]{1, 5, 7, 8,});
            groupArray.add(new Integer[]{3, 5, 7, 8,});
            groupArray.add(new Integer[]{3, 5, 7, 8,});
            groupArray.add(new Integer[]{0, 3, 5, 8,});
            groupArray.add(new Integer[]{3, 5, 7, 8,});
            groupArray.add(new Integer[]{2, 5, 6, 8,});
            return groupArray;
        }
    }

}
