/*
 * Tests DataSaver round trips. An Owner with @Persistence fields of each supported kind is saved
 * into a Bundle next to the DataSaver itself. The Bundle is then written to a Parcel and read
 * back, and a fresh Owner is restored from the copy. Going through the Parcel makes the test
 * depend on real serialisation of each value rather than on object references still held by the
 * Bundle. The second test shows that restore does nothing when its phase differs from the restore
 * time set before saving.
 */
package com.my.androidlib.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * DataSaver keeps @Persistence fields of every data type across a saved-state Bundle, the way
 * ActivityHelper uses it (restore mask 1, restore in onCreate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSaverTest {

    /**
     * Fields without a dataType use the annotation's default, which here covers String, int,
     * boolean, long and CharSequence. Array and list fields name their container and item types.
     * notSaved has no annotation and must come back null.
     */
    static class Owner {
        @Persistence
        String name;
        @Persistence
        int count;
        @Persistence
        boolean flag;
        @Persistence
        long id;
        @Persistence
        CharSequence label;
        @Persistence(dataType = DataSaver.DATATYPE_ARRAY)
        String[] names;
        @Persistence(dataType = DataSaver.DATATYPE_ARRAY, itemDataType = DataSaver.ITEM_DATATYPE_INT)
        int[] codes;
        @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_STRING)
        ArrayList<String> types;
        @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_LONG)
        ArrayList<Long> ids;
        @Persistence(dataType = DataSaver.DATATYPE_ARRAYLIST, itemDataType = DataSaver.ITEM_DATATYPE_PARCELABLE)
        ArrayList<CheckItem> items;
        @Persistence(dataType = DataSaver.DATATYPE_PARCELABLE)
        CheckItem selected;
        /**
         * An int saved as Serializable travels as a boxed value, and restoring 2 shows that it
         * unboxes back into the primitive field.
         */
        @Persistence(dataType = DataSaver.DATATYPE_SERIALIZABLE)
        int tab;
        String notSaved;
    }

    private static final String SAVER_KEY = "saver";

    private static CheckItem item(String id, String content) {
        CheckItem item = new CheckItem();
        item.setId(id);
        item.setContent(content);
        return item;
    }

    /** Saves as onSaveInstanceState does, then passes the Bundle through a Parcel. */
    private static Bundle saveAndParcel(Owner owner) {
        DataSaver saver = new DataSaver();
        // putParcelable keeps the saver object itself, so it is flattened only when the Bundle is
        // written to the Parcel below, after save has run.
        saver.setRestoreTime(DataSaver.RESTORE_TIME_ONCREATE);
        Bundle out = new Bundle();
        out.putParcelable(SAVER_KEY, saver);
        saver.save(owner, out);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(out);
        // Rewinds the Parcel before reading; the test class's loader lets readBundle find the
        // DataSaver and CheckItem classes.
        parcel.setDataPosition(0);
        Bundle in = parcel.readBundle(DataSaverTest.class.getClassLoader());
        parcel.recycle();
        return in;
    }

    @Test
    public void restoresEveryDataType() {
        Owner owner = new Owner();
        owner.name = "张三";
        owner.count = 7;
        owner.flag = true;
        owner.id = 1234567890123L;
        owner.label = "标签";
        owner.names = new String[]{"内科", "外科"};
        owner.codes = new int[]{3, 5};
        owner.types = new ArrayList<>(Arrays.asList("CT", "MR"));
        owner.ids = new ArrayList<>(Arrays.asList(11L, 22L));
        owner.items = new ArrayList<>(Arrays.asList(item("1", "检验"), item("2", "检查")));
        owner.selected = item("9", "病历");
        owner.tab = 2;
        owner.notSaved = "x";

        Bundle bundle = saveAndParcel(owner);
        Owner restored = new Owner();
        // The saver is the copy read back from the Parcel, so restore relies on the restore time
        // that survived parcelling.
        DataSaver saver = bundle.getParcelable(SAVER_KEY);
        saver.restore(restored, bundle, DataSaver.RESTORE_TIME_ONCREATE);

        assertEquals("张三", restored.name);
        assertEquals(7, restored.count);
        assertTrue(restored.flag);
        assertEquals(1234567890123L, restored.id);
        // Compared through toString because the restored CharSequence need not be the same type as
        // the original String.
        assertEquals("标签", restored.label.toString());
        assertArrayEquals(new String[]{"内科", "外科"}, restored.names);
        assertArrayEquals(new int[]{3, 5}, restored.codes);
        assertEquals(Arrays.asList("CT", "MR"), restored.types);
        assertEquals(Arrays.asList(11L, 22L), restored.ids);
        assertEquals(2, restored.items.size());
        assertEquals("2", restored.items.get(1).getId());
        assertEquals("检查", restored.items.get(1).getContent());
        assertEquals("9", restored.selected.getId());
        assertEquals("病历", restored.selected.getContent());
        assertEquals(2, restored.tab);
        assertNull(restored.notSaved);
    }

    @Test
    public void restoresNothingForAnotherPhase() {
        Owner owner = new Owner();
        owner.name = "张三";
        Bundle bundle = saveAndParcel(owner);
        Owner restored = new Owner();
        DataSaver saver = bundle.getParcelable(SAVER_KEY);
        // Saved with the onCreate restore time but restored for the onRestoreInstanceState phase,
        // so no field is written and name stays null.
        saver.restore(restored, bundle, DataSaver.RESTORE_TIME_ONRESTOREINSTANCE);
        assertNull(restored.name);
    }
}
