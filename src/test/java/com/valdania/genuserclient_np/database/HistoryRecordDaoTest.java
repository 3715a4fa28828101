/*
 * Checks that the history record DAO keeps at most ten records per type, newest first, and deletes
 * by type and content or by whole type without touching other types.
 */
package com.valdania.genuserclient_np.database;

import static org.junit.Assert.assertEquals;

import com.valdania.genuserclient_np.AppServer;
import com.valdania.genuserclient_np.metadata.HistoryRecordInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecordDaoTest {

    /** Its MyApplication loads the app's classes, which read server.url once per class loader. */
    @BeforeClass
    public static void startServer() {
        AppServer.get();
    }

    @Test
    public void keepsTheLastTenOfATypeNewestFirstAndDeletesByContent() {
        HistoryRecordDao dao = HistoryRecordDao.getInstance(RuntimeEnvironment.getApplication());
        // Twelve inserts of type 1 leave kw2 to kw11 with kw11 first; the single type-2 record
        // shows the limit counts each type on its own.
        for (int i = 0; i < 12; i++) {
            dao.insertRecord("kw" + i, 1);
        }
        dao.insertRecord("other", 2);
        ArrayList<HistoryRecordInfo> list = dao.getHistoryByType(1);
        assertEquals(10, list.size());
        assertEquals("kw11", list.get(0).getContent());

        dao.deleteByTypeAndContent(1, "kw11");
        // With kw11 gone, kw10 is the newest left.
        assertEquals("kw10", dao.getHistoryByType(1).get(0).getContent());
        dao.deleteByType(1);
        assertEquals(0, dao.getHistoryByType(1).size());
        assertEquals(1, dao.getHistoryByType(2).size());
    }
}
