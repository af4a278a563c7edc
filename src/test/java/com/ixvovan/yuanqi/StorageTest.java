/*
 * Drives both DAOs against the app's database: inserts with generated ids, then reads, lookups by
 * id, updates and deletes. The expected lists require getAll to order rows by updateTimeStamp
 * ascending. For limits, searchByApp must match a package inside the comma list. Ids 1, 2, 3 are
 * predicted from insert order, so each test depends on its table starting empty.
 */
package com.ixvovan.yuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.database.table.LimitEntity;
import com.ixvovan.yuanqi.database.table.LockEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.limit.dao.LimitDao;
import app.limit.dao.LockDao;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    // Every column gets a distinct value, so a swapped column shows up as an unequal entity.
    private static LockEntity lock(long id, String name, long updated) {
        return new LockEntity(id, name, 11, 12, 13, 14, 1, "一,三,", 2, 3, "pkg1,pkg2,", updated, 4, 5);
    }

    private static LimitEntity limit(long id, String name, String apps, long updated) {
        return new LimitEntity(id, name, 11, 12, 13, 14, 15, 16, "二,", apps, 1, 2, updated);
    }

    @Test
    public void lockTableStoresReadsUpdatesAndDeletes() {
        LockDao dao = MyDataBase.Companion.getInstance().lockDao();
        // An id of 0 counts as unset for an autoGenerate key, so the two rows get ids 1 and 2 in
        // insert order.
        dao.insert(lock(0, "late", 200));
        dao.insert(lock(0, "early", 100));
        // "early" has id 2 but updateTimeStamp 100, so it comes first: the order is by update
        // time, not by id.
        assertEquals(Arrays.asList(lock(2, "early", 100), lock(1, "late", 200)), dao.getAll());
        assertEquals(lock(1, "late", 200), dao.getById("1"));
        // An unknown id gives null rather than an exception.
        assertNull(dao.getById("9"));

        LockEntity changed = new LockEntity(1, "renamed", 21, 22, 23, 24, 0, "日,", 0, 1, "pkg3,", 300, 0, 1);
        dao.update(changed);
        assertEquals(changed, dao.getById("1"));
        // The update changes only the row with the entity's id; row 2 stays as it was inserted.
        assertEquals(lock(2, "early", 100), dao.getById("2"));

        // The delete matches on the primary key alone: the entity passed has name "ignored" and
        // time 0, yet row 2 is removed.
        dao.delete(lock(2, "ignored", 0));
        assertEquals(Arrays.asList(changed), dao.getAll());
    }

    @Test
    public void limitTableStoresSearchesUpdatesAndDeletes() {
        LimitDao dao = MyDataBase.Companion.getInstance().limitDao();
        dao.insert(limit(0, "games", "com.game,com.chat,", 300));
        dao.insert(limit(0, "video", "com.video,", 100));
        dao.insert(limit(0, "chat", "com.chat,", 200));
        List<LimitEntity> all = dao.getAll();
        assertEquals(Arrays.asList(limit(2, "video", "com.video,", 100), limit(3, "chat", "com.chat,", 200),
                limit(1, "games", "com.game,com.chat,", 300)), all);
        // all.get(2) is "games" with id 1, placed last because its time of 300 is the highest.
        assertEquals(all.get(2), dao.getLimitById("1"));
        assertNull(dao.getLimitById("9"));
        // "com.chat" appears in chat's "com.chat," and in games' "com.game,com.chat,", and the
        // results keep getAll's order: chat (200), then games (300).
        assertEquals(Arrays.asList(all.get(1), all.get(2)), dao.searchByApp("com.chat"));
        // A package that no row lists gives an empty list, not null.
        assertEquals(Arrays.asList(), dao.searchByApp("com.mail"));

        LimitEntity changed = new LimitEntity(3, "talk", 21, 22, 23, 24, 25, 26, "日,", "com.mail,", 0, 1, 400);
        dao.update(changed);
        assertEquals(changed, dao.getLimitById("3"));
        // After the update, row 3 lists only com.mail, so it moves out of the com.chat results and
        // into the com.mail results.
        assertEquals(Arrays.asList(changed), dao.searchByApp("com.mail"));
        assertEquals(Arrays.asList(all.get(2)), dao.searchByApp("com.chat"));

        dao.delete(all.get(0));
        // Deleting video (time 100) leaves games (300) and the changed row (400), in that order.
        assertEquals(Arrays.asList(all.get(2), changed), dao.getAll());
    }
}
