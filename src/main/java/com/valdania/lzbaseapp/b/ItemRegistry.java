/*
 * Looks up an attachment by id in a static list shared across the app; cachedItems must be set
 * before searching, the first match wins, and null is returned if nothing matches.
 */
package com.valdania.lzbaseapp.b;

import com.valdania.dap.metadata.AttachmentInfo;

import java.util.ArrayList;

public class ItemRegistry {
    public static ArrayList<AttachmentInfo> cachedItems;

    public static AttachmentInfo findItemById(int id) {
        for (int i = 0; i < cachedItems.size(); i++) {
            AttachmentInfo item = cachedItems.get(i);
            if (id == item.getId()) {
                return item;
            }
        }
        return null;
    }
}
