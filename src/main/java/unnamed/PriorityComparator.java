/*
 * Orders AdApp objects by priority from highest to lowest; for example, priorities 1, 5 and 3 sort
 * as 5, 3, 1.
 */
package unnamed;

import java.util.Comparator;

class PriorityComparator implements Comparator {
    public int comparePriority(AdApp item1, AdApp item2) {
        return item1.getPriority() > item2.getPriority() ? -1 : (item1.getPriority() == item2.getPriority() ? 0 : 1);
    }

    @Override
    public int compare(Object o, Object o2) {
        return comparePriority((AdApp) o, (AdApp) o2);
    }
}
