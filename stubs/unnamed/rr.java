// Stand-in for the house-ad lists that the app's ad feed fills: l (entries), m (icon URLs),
// k (package names). No feed is reached here, so they start empty.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class rr {
    public static List<String> l = new ArrayList<>();
    public static List<String> m = new ArrayList<>();
    public static List<String> k = new ArrayList<>();
}
