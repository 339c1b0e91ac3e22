/*
 * Provides the single Room database that holds the cart table. It is built lazily on the first
 * request from the application context, so no Activity is kept alive.
 */
package com.calvalin.abosamra.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calvalin.abosamra.models.ProductModel;

@Database(entities = {ProductModel.class}, version = 14, exportSchema = true)
public abstract class ItemsDb extends RoomDatabase {
    public abstract SingleItemDao itemsDao();

    private static ItemsDb instance;

    static synchronized ItemsDb getInstance(Context context) {
        if (instance == null) {
            // With no migration defined, opening the database at a different schema version drops
            // and recreates the tables, which empties the cart.
            instance = Room.databaseBuilder(context.getApplicationContext(), ItemsDb.class, "sky_food_items.db")
                    .fallbackToDestructiveMigration()
                    .addCallback(callback)
                    .build();
        }
        return instance;
    }

    private static Callback callback = new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);

        }

    };


}
