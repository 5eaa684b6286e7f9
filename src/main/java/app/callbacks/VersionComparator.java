/*
 * Orders strings shaped like "a/b/c"==rest by the sum of the three numbers before the "==", after
 * the quotes are removed.
 */
package app.callbacks;


import java.util.Comparator;

public final class VersionComparator implements Comparator {
    public static final VersionComparator INSTANCE = new VersionComparator();

    @Override
    public final int compare(Object a, Object b) {
        String entryA = (String) a;
        String entryB = (String) b;

        // Keep the part before "=="
        String regexA = entryA.split("==")[0];
        String regexB = entryB.split("==")[0];

        // strip quotes
        regexA = regexA.replace("\"","");
        regexB = regexB.replace("\"","");

        String[] partsA =regexA.split("/");
        String[] partsB =regexB.split("/");

        // Example: "1/2/3"==x and "2/2/1"==y give 6 and 5, so the first sorts after the second.
        // Each string needs at least three numeric parts, or parsing throws.
        int total1 = Integer.parseInt(partsA[0]) + Integer.parseInt(partsA[1]) +
        Integer.parseInt(partsA[2]);
        int total2 = Integer.parseInt(partsB[0]) + Integer.parseInt(partsB[1]) +
        Integer.parseInt(partsB[2]);

        return total1 - total2;
    }
}
