// Stand-in for Google Mobile Ads' internal ad request builder (R8 name).
package d7;

import java.util.HashSet;

public final class c2_2 {
    public final HashSet<String> d = new HashSet<>();
}
