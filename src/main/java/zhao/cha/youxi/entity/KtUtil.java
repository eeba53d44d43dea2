/*
 * Holds fixed tables of index sets, reached through the static Companion instance, with one query
 * method per table. Each method builds and returns a fresh list of fresh Integer arrays, so a
 * caller may change or reorder the result without touching later calls. Every array in every table
 * lists distinct values from 0 to 8 in ascending order. The tables differ in how many entries they
 * have and how many values each entry holds.
 */
package zhao.cha.youxi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class KtUtil {
    /**
     * Sole shared instance. It is created with a null marker, which the constructor it calls
     * ignores.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor, so the null passed by the
         * field above is harmless.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sixteen entries of three to five values each. Some entries repeat, for example {3, 4, 5,
         * 6} appears twice, so the list size is not a count of distinct sets.
         */
        public final List<Integer[]> queryDefaltList() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Integer[]{0, 3, 4, 5});
            arrayList.add(new Integer[]{1, 4, 5, 8});
            arrayList.add(new Integer[]{3, 4, 8});
            arrayList.add(new Integer[]{3, 4, 5, 6});
            arrayList.add(new Integer[]{0, 4, 5, 6});
            arrayList.add(new Integer[]{2, 3, 4, 8});
            arrayList.add(new Integer[]{3, 4, 5, 6});
            arrayList.add(new Integer[]{2, 3, 6, 7});
            arrayList.add(new Integer[]{3, 4, 6, 7});
            arrayList.add(new Integer[]{3, 4, 5, 6, 7});
            arrayList.add(new Integer[]{3, 4, 5, 6, 7});
            arrayList.add(new Integer[]{1, 3, 5, 7});
            arrayList.add(new Integer[]{3, 4, 5, 8});
            arrayList.add(new Integer[]{1, 2, 3, 8});
            arrayList.add(new Integer[]{1, 3, 5});
            arrayList.add(new Integer[]{1, 3, 5, 7});
            return arrayList;
        }

        /**
         * Six entries of six values each.
         */
        public final List<Integer[]> queryEmengList() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Integer[]{0, 1, 2, 4, 5, 6});
            arrayList.add(new Integer[]{2, 3, 4, 5, 7, 8});
            arrayList.add(new Integer[]{0, 2, 4, 5, 6, 8});
            arrayList.add(new Integer[]{0, 3, 4, 5, 6, 8});
            arrayList.add(new Integer[]{1, 2, 4, 5, 7, 8});
            arrayList.add(new Integer[]{0, 1, 2, 3, 5, 7});
            return arrayList;
        }

        /**
         * Six entries of five values each; {0, 2, 4, 6, 8} appears twice.
         */
        public final List<Integer[]> queryKunnanList() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Integer[]{0, 2, 5, 7, 8});
            arrayList.add(new Integer[]{2, 4, 5, 6, 8});
            arrayList.add(new Integer[]{0, 2, 4, 6, 8});
            arrayList.add(new Integer[]{2, 3, 4, 6, 8});
            arrayList.add(new Integer[]{0, 2, 4, 5, 6});
            arrayList.add(new Integer[]{0, 2, 4, 6, 8});
            return arrayList;
        }

        /**
         * Six entries of four values each; {3, 5, 7, 8} appears three times.
         */
        public final List<Integer[]> queryPutongList() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Integer[]{1, 5, 7, 8});
            arrayList.add(new Integer[]{3, 5, 7, 8});
            arrayList.add(new Integer[]{3, 5, 7, 8});
            arrayList.add(new Integer[]{0, 3, 5, 8});
            arrayList.add(new Integer[]{3, 5, 7, 8});
            arrayList.add(new Integer[]{2, 5, 6, 8});
            return arrayList;
        }

        /**
         * Six distinct entries of three values each.
         */
        public final List<Integer[]> queryRumenList() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new Integer[]{2, 4, 5});
            arrayList.add(new Integer[]{4, 5, 8});
            arrayList.add(new Integer[]{0, 1, 3});
            arrayList.add(new Integer[]{3, 5, 8});
            arrayList.add(new Integer[]{5, 7, 8});
            arrayList.add(new Integer[]{2, 7, 8});
            return arrayList;
        }
    }
}
