/*
 * Serves as a key made of two hash maps, equal to another key only when both maps match entry for
 * entry. The hash is the sum of the two maps' hashes, so mutating either map while the key sits in
 * a hash container moves its hash and the container can no longer find it.
 */
package app.compat;

import java.util.HashMap;
import java.util.Map;

public final class DualMapKey {
    public HashMap primaryMap;
    public HashMap secondaryMap;
    public DualMapKey() {
        this.primaryMap = new HashMap(8);
        this.secondaryMap = new HashMap(8);
    }
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DualMapKey.class != obj.getClass()) {
            return false;
        }
        DualMapKey other = (DualMapKey) obj;
        if (!this.primaryMap.equals(other.primaryMap)) {
            return false;
        }
        return this.secondaryMap.equals(other.secondaryMap);
    }
    public final int hashCode() {
        Map primary = this.primaryMap;
        int secondHash = 0;
        int primaryHash = primary != null ? primary.hashCode() : 0;
        Map secondary = this.secondaryMap;
        if (secondary != null) {
            secondHash = secondary.hashCode();
        }
        return primaryHash + secondHash;
    }
}
