/*
 * Stores, changes, removes and watches ProductModel rows of the SQLite table cart_table through
 * Room, for the SingleItemDao interface. The constructor prepares four statement helpers that
 * share the one RoomDatabase: an insert and an update that bind all 41 model properties by
 * position, a delete keyed on id, and a delete of every row. Each write method wraps its helper in
 * a begin, mark-successful, end transaction, so a thrown error rolls the change back. The two read
 * methods return LiveData whose query runs on the database's query executor and reruns when the
 * invalidation tracker reports a change to cart_table, so writes made through this DAO reach any
 * active observer.
 */
package com.calvalin.abosamra.database;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvalin.abosamra.models.ProductModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SingleItemDao_Impl implements SingleItemDao {
  /**
   * Database that owns the connection, the transactions and the invalidation tracker used by every
   * method below; all adapters are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Binds a ProductModel into the 41-placeholder INSERT built below and executes it; used only by
   * insertTask.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductModel;

  /**
   * Executes the id-keyed DELETE for one model; used only by deleteTask.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductModel;

  /**
   * Executes the full-row UPDATE matched on id; used only by updateTask.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductModel;

  /**
   * One reusable DELETE of the whole table, taken with acquire and handed back with release by
   * deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the helpers to the given database; no SQL runs until one of the DAO methods is
   * called.
   */
  public SingleItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductModel = new EntityInsertionAdapter<ProductModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind index of every property: cartQuantity is 1, id is 4
        // and selected_unit is 41, so bind below must use the same order. OR ABORT means a
        // constraint violation, such as a duplicate value in a unique or key column, stops the
        // statement and raises an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `cart_table`(`cartQuantity`,`totalVat`,`notes`,`id`,`itemName`,`details`,`nameEn`,`salePrice`,`saleUnit`,`img`,`unitId`,`sizeId`,`colorId`,`withDiscount`,`discountPercent`,`quantity`,`cardCompanyId`,`vatId`,`vatState`,`shopId`,`fav`,`unit`,`newPrice`,`discount`,`basicPrice`,`subCat`,`mainCat`,`size`,`color`,`vat`,`fee`,`waiting`,`about`,`selectedUnitPrice`,`selectedUnitId`,`unitsList`,`selectedUnitPosition`,`rate`,`totalPrice`,`selected_quantity`,`selected_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductModel value) {
        // Each nullable getter is checked first because the Android statement rejects a null
        // string in bindString; a null property is stored as SQL NULL instead, and every text-like
        // property goes in as a string.
        if (value.getCartQuantity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartQuantity());
        }
        if (value.getTotalVat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTotalVat());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotes());
        }
        // The id is bound as a 64-bit integer through unboxing, which is why it is tested for null
        // before bindLong; a null id is stored as NULL.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNameEn());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalePrice());
        }
        if (value.getSaleUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSaleUnit());
        }
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnitId());
        }
        if (value.getSizeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSizeId());
        }
        if (value.getColorId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColorId());
        }
        if (value.getWithDiscount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWithDiscount());
        }
        if (value.getDiscountPercent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscountPercent());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuantity());
        }
        if (value.getCardCompanyId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCardCompanyId());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVatId());
        }
        if (value.getVatState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVatState());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShopId());
        }
        // SQLite has no boolean type, so fav becomes 1 for true, 0 for false and NULL when unset;
        // allTasks reverses this, so the three states survive a round trip.
        final Integer _tmp;
        if (value.getFav() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFav() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUnit());
        }
        if (value.getNewPrice() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewPrice());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDiscount());
        }
        if (value.getBasicPrice() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBasicPrice());
        }
        if (value.getSubCat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubCat());
        }
        if (value.getMainCat() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMainCat());
        }
        if (value.getSize() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSize());
        }
        if (value.getColor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getColor());
        }
        if (value.getVat() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVat());
        }
        if (value.getFee() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFee());
        }
        // Same three-state mapping as fav, applied to waiting at index 32.
        final Integer _tmp_1;
        if (value.getWaiting() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getWaiting() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_1);
        }
        if (value.getAbout() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAbout());
        }
        // These five properties (indexes 34, 35, 37, 38 and 41) are read without a null test, so
        // they are bound directly and never stored as NULL; an unset one is stored as its value,
        // for example 0.
        stmt.bindDouble(34, value.getSelectedUnitPrice());
        stmt.bindLong(35, value.getSelectedUnitId());
        if (value.getUnitsList() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUnitsList());
        }
        stmt.bindLong(37, value.getSelectedUnitPosition());
        stmt.bindDouble(38, value.getRate());
        if (value.getTotalPrice() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTotalPrice());
        }
        if (value.getSelected_quantity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSelected_quantity());
        }
        // Last placeholder; the count of 41 must equal the number of columns and question marks in
        // createQuery, or the statement fails when it runs.
        stmt.bindLong(41, value.getSelected_unit());
      }
    };
    this.__deletionAdapterOfProductModel = new EntityDeletionOrUpdateAdapter<ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose id equals the model's id; every other property of the model is
        // ignored.
        return "DELETE FROM `cart_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductModel value) {
        // A null id binds NULL, and in SQL the comparison id = NULL is never true, so no row is
        // deleted in that case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProductModel = new EntityDeletionOrUpdateAdapter<ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all 41 columns of the row with the matching id; the id appears twice, once in
        // SET at index 4 and once in the WHERE clause at index 42.
        return "UPDATE OR ABORT `cart_table` SET `cartQuantity` = ?,`totalVat` = ?,`notes` = ?,`id` = ?,`itemName` = ?,`details` = ?,`nameEn` = ?,`salePrice` = ?,`saleUnit` = ?,`img` = ?,`unitId` = ?,`sizeId` = ?,`colorId` = ?,`withDiscount` = ?,`discountPercent` = ?,`quantity` = ?,`cardCompanyId` = ?,`vatId` = ?,`vatState` = ?,`shopId` = ?,`fav` = ?,`unit` = ?,`newPrice` = ?,`discount` = ?,`basicPrice` = ?,`subCat` = ?,`mainCat` = ?,`size` = ?,`color` = ?,`vat` = ?,`fee` = ?,`waiting` = ?,`about` = ?,`selectedUnitPrice` = ?,`selectedUnitId` = ?,`unitsList` = ?,`selectedUnitPosition` = ?,`rate` = ?,`totalPrice` = ?,`selected_quantity` = ?,`selected_unit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductModel value) {
        // Indexes 1 to 41 repeat the insert binding exactly, so the column order of the two
        // statements must stay in step.
        if (value.getCartQuantity() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartQuantity());
        }
        if (value.getTotalVat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTotalVat());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotes());
        }
        // Index 4 writes the id back into its own column, so the stored id stays the same value
        // that was used to find the row.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNameEn());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSalePrice());
        }
        if (value.getSaleUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSaleUnit());
        }
        if (value.getImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnitId());
        }
        if (value.getSizeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSizeId());
        }
        if (value.getColorId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColorId());
        }
        if (value.getWithDiscount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWithDiscount());
        }
        if (value.getDiscountPercent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscountPercent());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuantity());
        }
        if (value.getCardCompanyId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCardCompanyId());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVatId());
        }
        if (value.getVatState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVatState());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShopId());
        }
        final Integer _tmp;
        if (value.getFav() == null) {
          _tmp = null;
        } else {
          _tmp = value.getFav() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUnit());
        }
        if (value.getNewPrice() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewPrice());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDiscount());
        }
        if (value.getBasicPrice() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBasicPrice());
        }
        if (value.getSubCat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubCat());
        }
        if (value.getMainCat() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMainCat());
        }
        if (value.getSize() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSize());
        }
        if (value.getColor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getColor());
        }
        if (value.getVat() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVat());
        }
        if (value.getFee() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFee());
        }
        final Integer _tmp_1;
        if (value.getWaiting() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getWaiting() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_1);
        }
        if (value.getAbout() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAbout());
        }
        // As in the insert, these primitive properties are written as is, so an update always
        // overwrites them, with 0 if unset.
        stmt.bindDouble(34, value.getSelectedUnitPrice());
        stmt.bindLong(35, value.getSelectedUnitId());
        if (value.getUnitsList() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUnitsList());
        }
        stmt.bindLong(37, value.getSelectedUnitPosition());
        stmt.bindDouble(38, value.getRate());
        if (value.getTotalPrice() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTotalPrice());
        }
        if (value.getSelected_quantity() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSelected_quantity());
        }
        stmt.bindLong(41, value.getSelected_unit());
        // Index 42 fills the WHERE clause; a null id matches no row, so the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every cart row is removed; on an empty table it succeeds and removes
        // nothing.
        final String _query = "DELETE FROM cart_table";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(final ProductModel model) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back, so no partial row is kept.
    __db.beginTransaction();
    try {
      // Binds the model and runs the INSERT OR ABORT; a constraint conflict surfaces here as an
      // exception to the caller, since nothing catches it.
      __insertionAdapterOfProductModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(final ProductModel model) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE and returns the number of rows removed, which is discarded here; a
      // model whose id matches no row is a silent no-op.
      __deletionAdapterOfProductModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTask(final ProductModel model) {
    __db.beginTransaction();
    try {
      // Same pattern as deleteTask: the count of changed rows is dropped, so an update of a model
      // that is not in the table changes nothing and reports nothing.
      __updateAdapterOfProductModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction starts so that the finally block below
    // can always hand it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is ignored; for example, a cart of 3 items
      // yields 3, an empty one 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the delete throws, so the shared
      // statement is never left checked out.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProductModel>> allTasks() {
    // Newest state of the whole cart, sorted by itemName from Z toward A in SQLite's text order;
    // SQLite treats NULL as the smallest value, so rows with no itemName come last.
    final String _sql = "SELECT * FROM cart_table ORDER BY itemName DESC";
    // Zero bind arguments, since the SQL has no placeholders; the query object is taken from
    // Room's pool and kept for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor, off the main thread, when the
    // LiveData becomes active and again after each invalidate call.
    return new ComputableLiveData<List<ProductModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductModel> compute() {
        // The observer is created on the first compute only, so repeated recomputes do not
        // register it again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to cart_table, including the writes made by this DAO, marks the data
              // stale and triggers a fresh compute.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, so the _observer field is what keeps it
          // alive for as long as this LiveData object is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the SELECT directly; the cursor is closed in the finally block even when a column
        // lookup or read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once by name before the loop, so each row is read by
          // index; a missing column throws IllegalArgumentException and no list is returned.
          final int _cursorIndexOfCartQuantity = _cursor.getColumnIndexOrThrow("cartQuantity");
          final int _cursorIndexOfTotalVat = _cursor.getColumnIndexOrThrow("totalVat");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
          final int _cursorIndexOfNameEn = _cursor.getColumnIndexOrThrow("nameEn");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
          final int _cursorIndexOfSaleUnit = _cursor.getColumnIndexOrThrow("saleUnit");
          final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
          final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
          final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
          final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("colorId");
          final int _cursorIndexOfWithDiscount = _cursor.getColumnIndexOrThrow("withDiscount");
          final int _cursorIndexOfDiscountPercent = _cursor.getColumnIndexOrThrow("discountPercent");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfCardCompanyId = _cursor.getColumnIndexOrThrow("cardCompanyId");
          final int _cursorIndexOfVatId = _cursor.getColumnIndexOrThrow("vatId");
          final int _cursorIndexOfVatState = _cursor.getColumnIndexOrThrow("vatState");
          final int _cursorIndexOfShopId = _cursor.getColumnIndexOrThrow("shopId");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
          final int _cursorIndexOfNewPrice = _cursor.getColumnIndexOrThrow("newPrice");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfBasicPrice = _cursor.getColumnIndexOrThrow("basicPrice");
          final int _cursorIndexOfSubCat = _cursor.getColumnIndexOrThrow("subCat");
          final int _cursorIndexOfMainCat = _cursor.getColumnIndexOrThrow("mainCat");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfVat = _cursor.getColumnIndexOrThrow("vat");
          final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("fee");
          final int _cursorIndexOfWaiting = _cursor.getColumnIndexOrThrow("waiting");
          final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
          final int _cursorIndexOfSelectedUnitPrice = _cursor.getColumnIndexOrThrow("selectedUnitPrice");
          final int _cursorIndexOfSelectedUnitId = _cursor.getColumnIndexOrThrow("selectedUnitId");
          final int _cursorIndexOfUnitsList = _cursor.getColumnIndexOrThrow("unitsList");
          final int _cursorIndexOfSelectedUnitPosition = _cursor.getColumnIndexOrThrow("selectedUnitPosition");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
          final int _cursorIndexOfSelectedQuantity = _cursor.getColumnIndexOrThrow("selected_quantity");
          final int _cursorIndexOfSelectedUnit = _cursor.getColumnIndexOrThrow("selected_unit");
          // Presized to the row count so the list does not grow while filling; an empty table
          // gives an empty list, not null.
          final List<ProductModel> _result = new ArrayList<ProductModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductModel _item;
            // Each row gets a fresh model, filled through its setters; text columns come back as
            // null when the stored value is NULL.
            _item = new ProductModel();
            final String _tmpCartQuantity;
            _tmpCartQuantity = _cursor.getString(_cursorIndexOfCartQuantity);
            _item.setCartQuantity(_tmpCartQuantity);
            final String _tmpTotalVat;
            _tmpTotalVat = _cursor.getString(_cursorIndexOfTotalVat);
            _item.setTotalVat(_tmpTotalVat);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final Integer _tmpId;
            // getInt would turn NULL into 0, so the null test keeps an absent id as null rather
            // than a false 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            _item.setItemName(_tmpItemName);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            _item.setDetails(_tmpDetails);
            final String _tmpNameEn;
            _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
            _item.setNameEn(_tmpNameEn);
            final String _tmpSalePrice;
            _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            _item.setSalePrice(_tmpSalePrice);
            final String _tmpSaleUnit;
            _tmpSaleUnit = _cursor.getString(_cursorIndexOfSaleUnit);
            _item.setSaleUnit(_tmpSaleUnit);
            final String _tmpImg;
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
            _item.setImg(_tmpImg);
            final String _tmpUnitId;
            _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            _item.setUnitId(_tmpUnitId);
            final String _tmpSizeId;
            _tmpSizeId = _cursor.getString(_cursorIndexOfSizeId);
            _item.setSizeId(_tmpSizeId);
            final String _tmpColorId;
            _tmpColorId = _cursor.getString(_cursorIndexOfColorId);
            _item.setColorId(_tmpColorId);
            final String _tmpWithDiscount;
            _tmpWithDiscount = _cursor.getString(_cursorIndexOfWithDiscount);
            _item.setWithDiscount(_tmpWithDiscount);
            final String _tmpDiscountPercent;
            _tmpDiscountPercent = _cursor.getString(_cursorIndexOfDiscountPercent);
            _item.setDiscountPercent(_tmpDiscountPercent);
            final String _tmpQuantity;
            _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final String _tmpCardCompanyId;
            _tmpCardCompanyId = _cursor.getString(_cursorIndexOfCardCompanyId);
            _item.setCardCompanyId(_tmpCardCompanyId);
            final String _tmpVatId;
            _tmpVatId = _cursor.getString(_cursorIndexOfVatId);
            _item.setVatId(_tmpVatId);
            final String _tmpVatState;
            _tmpVatState = _cursor.getString(_cursorIndexOfVatState);
            _item.setVatState(_tmpVatState);
            final String _tmpShopId;
            _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final Boolean _tmpFav;
            final Integer _tmp;
            // Reverses the insert mapping: NULL gives null, 0 gives false and any other number
            // gives true, so a stored 2 also reads as true.
            if (_cursor.isNull(_cursorIndexOfFav)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFav);
            }
            if (_tmp == null) {
              _tmpFav = null;
            } else {
              _tmpFav = _tmp != 0;
            }
            _item.setFav(_tmpFav);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            _item.setUnit(_tmpUnit);
            final String _tmpNewPrice;
            _tmpNewPrice = _cursor.getString(_cursorIndexOfNewPrice);
            _item.setNewPrice(_tmpNewPrice);
            final String _tmpDiscount;
            _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final String _tmpBasicPrice;
            _tmpBasicPrice = _cursor.getString(_cursorIndexOfBasicPrice);
            _item.setBasicPrice(_tmpBasicPrice);
            final String _tmpSubCat;
            _tmpSubCat = _cursor.getString(_cursorIndexOfSubCat);
            _item.setSubCat(_tmpSubCat);
            final String _tmpMainCat;
            _tmpMainCat = _cursor.getString(_cursorIndexOfMainCat);
            _item.setMainCat(_tmpMainCat);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            _item.setVat(_tmpVat);
            final String _tmpFee;
            _tmpFee = _cursor.getString(_cursorIndexOfFee);
            _item.setFee(_tmpFee);
            final Boolean _tmpWaiting;
            final Integer _tmp_1;
            // Same decoding as fav, for the waiting column.
            if (_cursor.isNull(_cursorIndexOfWaiting)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfWaiting);
            }
            if (_tmp_1 == null) {
              _tmpWaiting = null;
            } else {
              _tmpWaiting = _tmp_1 != 0;
            }
            _item.setWaiting(_tmpWaiting);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            _item.setAbout(_tmpAbout);
            // The five primitive properties are read without a null test; the cursor returns 0 or
            // 0.0 for a NULL value, which the insert never stores for them.
            final double _tmpSelectedUnitPrice;
            _tmpSelectedUnitPrice = _cursor.getDouble(_cursorIndexOfSelectedUnitPrice);
            _item.setSelectedUnitPrice(_tmpSelectedUnitPrice);
            final int _tmpSelectedUnitId;
            _tmpSelectedUnitId = _cursor.getInt(_cursorIndexOfSelectedUnitId);
            _item.setSelectedUnitId(_tmpSelectedUnitId);
            final String _tmpUnitsList;
            _tmpUnitsList = _cursor.getString(_cursorIndexOfUnitsList);
            _item.setUnitsList(_tmpUnitsList);
            final int _tmpSelectedUnitPosition;
            _tmpSelectedUnitPosition = _cursor.getInt(_cursorIndexOfSelectedUnitPosition);
            _item.setSelectedUnitPosition(_tmpSelectedUnitPosition);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final String _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
            _item.setTotalPrice(_tmpTotalPrice);
            final String _tmpSelected_quantity;
            _tmpSelected_quantity = _cursor.getString(_cursorIndexOfSelectedQuantity);
            _item.setSelected_quantity(_tmpSelected_quantity);
            final int _tmpSelected_unit;
            _tmpSelected_unit = _cursor.getInt(_cursorIndexOfSelectedUnit);
            _item.setSelected_unit(_tmpSelected_unit);
            // Rows are added in cursor order, so the list keeps the itemName DESC order of the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when this LiveData instance is garbage collected; it
        // cannot be used after that.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getRowCount() {
    // Live count of the cart rows; COUNT(*) always yields one row, so an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM cart_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same recompute scheme as allTasks: any change to cart_table reruns the count on the query
    // executor.
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("cart_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Weak registration again; the _observer field keeps the observer alive as long as this
          // LiveData is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // moveToFirst moves to the single result row; if no row came back the result would be
          // null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column of the result; for example, a cart of 3 rows returns 3.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled count query back to Room's pool once this LiveData is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
