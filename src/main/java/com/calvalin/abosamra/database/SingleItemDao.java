/*
 * Declares the cart table operations that Room implements. Writes match rows by the primary key
 * id, and both queries return LiveData that runs again whenever the table changes.
 */
package com.calvalin.abosamra.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calvalin.abosamra.models.ProductModel;

import java.util.List;

@Dao
public interface SingleItemDao {
    /**
     * REPLACE turns an insert with an existing id into an overwrite, so adding the same product
     * again keeps a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTask(ProductModel SingleItems);

    @Update(onConflict =  OnConflictStrategy.REPLACE)
    void updateTask(ProductModel SingleItems);

    @Delete(entity = ProductModel.class)
    void deleteTask(ProductModel SingleItems);

    @Query("Delete from cart_table")
    void deleteAll();

    @Query("select * from cart_table")
    LiveData<List<ProductModel>> allTasks();
    @Query("SELECT COUNT() FROM cart_table")
    LiveData<Integer> getRowCount();
}
