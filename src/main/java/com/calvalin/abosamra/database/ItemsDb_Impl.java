/*
 * Implements the cart database for Room. createOpenHelper connects schema creation, validation and
 * open hooks to a SQLite helper, createInvalidationTracker watches cart_table so LiveData queries
 * refresh after writes, and itemsDao hands out one shared DAO. On first creation the table is
 * built and the identity hash is recorded. On later opens Room compares the recorded hash and,
 * after a migration, checks the live table against the expected column list. clearAllTables
 * empties the table and must not run on the main thread.
 */
package com.calvalin.abosamra.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemsDb_Impl extends ItemsDb {
  private volatile SingleItemDao _singleItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 14 must equal the version in the @Database annotation. The hash strings
    // identify the expected schema, and Room compares them on open with the one stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes this harmless when the table is already there. id is the primary
        // key, and only five columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_table` (`cartQuantity` TEXT, `totalVat` TEXT, `notes` TEXT, `id` INTEGER, `itemName` TEXT, `details` TEXT, `nameEn` TEXT, `salePrice` TEXT, `saleUnit` TEXT, `img` TEXT, `unitId` TEXT, `sizeId` TEXT, `colorId` TEXT, `withDiscount` TEXT, `discountPercent` TEXT, `quantity` TEXT, `cardCompanyId` TEXT, `vatId` TEXT, `vatState` TEXT, `shopId` TEXT, `fav` INTEGER, `unit` TEXT, `newPrice` TEXT, `discount` TEXT, `basicPrice` TEXT, `subCat` TEXT, `mainCat` TEXT, `size` TEXT, `color` TEXT, `vat` TEXT, `fee` TEXT, `waiting` INTEGER, `about` TEXT, `selectedUnitPrice` REAL NOT NULL, `selectedUnitId` INTEGER NOT NULL, `unitsList` TEXT, `selectedUnitPosition` INTEGER NOT NULL, `rate` REAL NOT NULL, `totalPrice` TEXT, `selected_quantity` TEXT, `selected_unit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row in room_master_table, so recreating
        // the schema overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a33e0d5e4ff00da373e05766e144355c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs when tables are dropped for a destructive migration, so all cart rows are lost
        // and createAllTables then rebuilds the table.
        _db.execSQL("DROP TABLE IF EXISTS `cart_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to the callbacks registered on the builder, such as the one added in
        // ItemsDb.getInstance.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set up before the user callbacks
        // run, so a callback that queries or observes the table already sees a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 41 matches the 41 column entries below. Each entry gives the column
        // name, its SQLite type, whether it is NOT NULL, and its position in the primary key,
        // where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCartTable = new HashMap<String, TableInfo.Column>(41);
        _columnsCartTable.put("cartQuantity", new TableInfo.Column("cartQuantity", "TEXT", false, 0));
        _columnsCartTable.put("totalVat", new TableInfo.Column("totalVat", "TEXT", false, 0));
        _columnsCartTable.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        // id is the only primary-key column, at position 1.
        _columnsCartTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCartTable.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0));
        _columnsCartTable.put("details", new TableInfo.Column("details", "TEXT", false, 0));
        _columnsCartTable.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0));
        _columnsCartTable.put("salePrice", new TableInfo.Column("salePrice", "TEXT", false, 0));
        _columnsCartTable.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", false, 0));
        _columnsCartTable.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsCartTable.put("unitId", new TableInfo.Column("unitId", "TEXT", false, 0));
        _columnsCartTable.put("sizeId", new TableInfo.Column("sizeId", "TEXT", false, 0));
        _columnsCartTable.put("colorId", new TableInfo.Column("colorId", "TEXT", false, 0));
        _columnsCartTable.put("withDiscount", new TableInfo.Column("withDiscount", "TEXT", false, 0));
        _columnsCartTable.put("discountPercent", new TableInfo.Column("discountPercent", "TEXT", false, 0));
        _columnsCartTable.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsCartTable.put("cardCompanyId", new TableInfo.Column("cardCompanyId", "TEXT", false, 0));
        _columnsCartTable.put("vatId", new TableInfo.Column("vatId", "TEXT", false, 0));
        _columnsCartTable.put("vatState", new TableInfo.Column("vatState", "TEXT", false, 0));
        _columnsCartTable.put("shopId", new TableInfo.Column("shopId", "TEXT", false, 0));
        _columnsCartTable.put("fav", new TableInfo.Column("fav", "INTEGER", false, 0));
        _columnsCartTable.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsCartTable.put("newPrice", new TableInfo.Column("newPrice", "TEXT", false, 0));
        _columnsCartTable.put("discount", new TableInfo.Column("discount", "TEXT", false, 0));
        _columnsCartTable.put("basicPrice", new TableInfo.Column("basicPrice", "TEXT", false, 0));
        _columnsCartTable.put("subCat", new TableInfo.Column("subCat", "TEXT", false, 0));
        _columnsCartTable.put("mainCat", new TableInfo.Column("mainCat", "TEXT", false, 0));
        _columnsCartTable.put("size", new TableInfo.Column("size", "TEXT", false, 0));
        _columnsCartTable.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsCartTable.put("vat", new TableInfo.Column("vat", "TEXT", false, 0));
        _columnsCartTable.put("fee", new TableInfo.Column("fee", "TEXT", false, 0));
        _columnsCartTable.put("waiting", new TableInfo.Column("waiting", "INTEGER", false, 0));
        _columnsCartTable.put("about", new TableInfo.Column("about", "TEXT", false, 0));
        _columnsCartTable.put("selectedUnitPrice", new TableInfo.Column("selectedUnitPrice", "REAL", true, 0));
        _columnsCartTable.put("selectedUnitId", new TableInfo.Column("selectedUnitId", "INTEGER", true, 0));
        _columnsCartTable.put("unitsList", new TableInfo.Column("unitsList", "TEXT", false, 0));
        _columnsCartTable.put("selectedUnitPosition", new TableInfo.Column("selectedUnitPosition", "INTEGER", true, 0));
        _columnsCartTable.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsCartTable.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", false, 0));
        _columnsCartTable.put("selected_quantity", new TableInfo.Column("selected_quantity", "TEXT", false, 0));
        _columnsCartTable.put("selected_unit", new TableInfo.Column("selected_unit", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartTable = new TableInfo("cart_table", _columnsCartTable, _foreignKeysCartTable, _indicesCartTable);
        // TableInfo.read inspects the table as it exists on disk. Any difference from the expected
        // description in columns, types, nullability, keys or indices aborts the open with an
        // IllegalStateException that lists both versions.
        final TableInfo _existingCartTable = TableInfo.read(_db, "cart_table");
        if (! _infoCartTable.equals(_existingCartTable)) {
          throw new IllegalStateException("Migration didn't properly handle cart_table(com.calvalin.abosamra.models.ProductModel).\n"
                  + " Expected:\n" + _infoCartTable + "\n"
                  + " Found:\n" + _existingCartTable);
        }
      }
    }, "a33e0d5e4ff00da373e05766e144355c", "506adfa2930a69bbb164a6c92ec7676f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only cart_table is tracked, and a write to it marks LiveData queries on that table stale so
    // they run again.
    return new InvalidationTracker(this, "cart_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so it removes either all rows or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. Then, unless an outer
      // transaction is still open, VACUUM compacts the file, since SQLite does not allow VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SingleItemDao itemsDao() {
    // Double-checked locking on the volatile field creates the DAO once, and later calls return it
    // without taking the lock.
    if (_singleItemDao != null) {
      return _singleItemDao;
    } else {
      synchronized(this) {
        if(_singleItemDao == null) {
          _singleItemDao = new SingleItemDao_Impl(this);
        }
        return _singleItemDao;
      }
    }
  }
}
