/*
 * Adds a getUniqueId hook to the list item base, returning an empty string unless a subclass
 * overrides it.
 */
package com.galvezo.mobile.ui.items.api;

import com.mikepenz.fastadapter.items.AbstractItem;

public abstract class BaseItem extends AbstractItem {
    public String getUniqueId() {
        return "";
    }
}
