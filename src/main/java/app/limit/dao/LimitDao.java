/*
 * Declares the queries and writes on the `limit` table that LimitDaoImpl carries out: both reads
 * return rows ordered by updateTimeStamp ascending, searchByApp matches app anywhere inside
 * whiteListApp, and delete and update find their row by id.
 */
package app.limit.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import androidx.annotation.NonNull;
import com.ixvovan.yuanqi.database.table.LimitEntity;

@Dao
public interface LimitDao {
    @Query("select * from `limit` order by updateTimeStamp")
    @NonNull List<LimitEntity> getAll();

    @Query("select * from `limit` where whiteListApp LIKE '%' || :app || '%' order by updateTimeStamp")
    @NonNull List<LimitEntity> searchByApp(@NonNull String app);

    @Query("select * from `limit` where id = :id ")
    @NonNull LimitEntity getLimitById(@NonNull String id);

    @Delete
    void delete(@NonNull LimitEntity limit);

    @Insert
    void insert(@NonNull LimitEntity limit);

    @Update
    void update(@NonNull LimitEntity limit);
}
