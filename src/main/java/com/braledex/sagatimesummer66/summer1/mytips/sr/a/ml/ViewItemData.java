/*
 * Key/value pair from a view item's "view_item_data" list, filled by Gson.
 */
package com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml;

public class ViewItemData {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
