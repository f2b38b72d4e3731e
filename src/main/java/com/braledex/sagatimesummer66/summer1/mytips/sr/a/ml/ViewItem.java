/*
 * Gson-filled entry of a screen's "view_items" list; article screens copy its text into the view
 * whose id matches name when type is "textView".
 */
package com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml;

import java.util.List;

/**
 * A text a screen shows, e.g. "body_1" of type "textView", with extra key/value data such as a
 * link.
 */
public class ViewItem {
    private String name;
    private String type;
    private String text;
    private List<ViewItemData> viewItemData;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public List<ViewItemData> getViewItemData() {
        return viewItemData;
    }
}
