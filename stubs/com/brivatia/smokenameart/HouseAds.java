// Stand-in for the house-ad lists that the app's ad feed fills. No feed is reached here, so they
// start empty.
package com.brivatia.smokenameart;

import java.util.ArrayList;
import java.util.List;

public class HouseAds {
    public static List<String> entries = new ArrayList<>();
    public static List<String> iconUrls = new ArrayList<>();
    public static List<String> packageNames = new ArrayList<>();
}
