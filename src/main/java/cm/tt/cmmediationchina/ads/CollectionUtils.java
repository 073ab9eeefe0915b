/*
 * Treats a null collection the same as an empty one, so callers need a single check.
 */
package cm.tt.cmmediationchina.ads;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection list) {
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }
}
