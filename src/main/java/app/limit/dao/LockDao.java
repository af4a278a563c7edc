/*
 * Room query and write methods for the lock table. LockDaoImpl runs each write in its own
 * transaction.
 */
package app.limit.dao;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvovan.yuanqi.database.table.LockEntity;

import java.util.List;

@Dao
public interface LockDao {
    /**
     * Ascending by updateTimeStamp.
     */
    @Query("select * from lock order by updateTimeStamp")
    @NonNull List<LockEntity> getAll();

    /**
     * Returns null when no row has the given id.
     */
    @Query("select * from lock where id = :id ")
    LockEntity getById(@NonNull String id);

    @Delete
    void delete(@NonNull LockEntity data);

    /**
     * An id already in the table aborts the insert.
     */
    @Insert
    void insert(@NonNull LockEntity data);

    @Update
    void update(@NonNull LockEntity data);
}
