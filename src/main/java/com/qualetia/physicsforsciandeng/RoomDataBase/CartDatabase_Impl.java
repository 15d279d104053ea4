/*
 * Room implementation of CartDatabase. Its open helper creates two bookmark tables that have the
 * same four columns, and it checks an existing file's schema against that layout when the database
 * opens. DAOs are built lazily, one per database instance, under double-checked locking on the
 * database object. clearAllTables empties both tables in one transaction and then compacts the
 * file. The invalidation tracker watches both tables, so observers hear about writes made through
 * either DAO.
 */
package com.qualetia.physicsforsciandeng.RoomDataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomMasterTable;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartDaoPDF;
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartDaoPDF_Impl;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartDaoSolution;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartDaoSolution_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDatabase_Impl extends CartDatabase {
  // createAllTables writes this value into the master table, and RoomOpenHelper compares it with
  // the stored value when an existing file is opened.
  private static final String IDENTITY_HASH = "f2aa5c7139688c23ca07b91f01baaa86";

  // The field is volatile so that the unlocked read in cartDaoPDF sees a fully built DAO.
  private volatile CartDaoPDF _cartDaoPDF;

  private volatile CartDaoSolution _cartDaoSolution;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate must equal the @Database version on CartDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ID is the autoincrement primary key, and the other columns are nullable TEXT. pageNumber
        // is therefore compared as a string, not as a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblPDF` (`subCardId` TEXT, `chapterId` TEXT, `pageNumber` TEXT, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblSolution` (`subCardId` TEXT, `chapterId` TEXT, `pageNumber` TEXT, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // This master-table row is what later opens check against IDENTITY_HASH.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs on a destructive migration; registered callbacks are told afterwards so they
        // can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `tblPDF`");
        _db.execSQL("DROP TABLE IF EXISTS `tblSolution`");
        // mCallbacks is null when no callback was added to the builder, so every loop below checks
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is set up before user callbacks run, so those
        // callbacks see an opened, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This builds the expected tblPDF layout column by column. ID is the only NOT NULL column
        // and is primary-key position 1, and the three text columns have position 0.
        final HashMap<String, TableInfo.Column> _columnsTblPDF = new HashMap<String, TableInfo.Column>(4);
        _columnsTblPDF.put("subCardId", new TableInfo.Column("subCardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPDF.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPDF.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblPDF.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPDF = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPDF = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPDF = new TableInfo("tblPDF", _columnsTblPDF, _foreignKeysTblPDF, _indicesTblPDF);
        final TableInfo _existingTblPDF = TableInfo.read(_db, "tblPDF");
        // Any difference in columns, keys or indices returns a failure with the expected and found
        // layouts, which makes the open fail with this message.
        if (! _infoTblPDF.equals(_existingTblPDF)) {
          return new RoomOpenHelper.ValidationResult(false, "tblPDF(com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartEntityPDF).\n"
                  + " Expected:\n" + _infoTblPDF + "\n"
                  + " Found:\n" + _existingTblPDF);
        }
        // tblSolution is checked the same way, but only once tblPDF has already matched.
        final HashMap<String, TableInfo.Column> _columnsTblSolution = new HashMap<String, TableInfo.Column>(4);
        _columnsTblSolution.put("subCardId", new TableInfo.Column("subCardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSolution.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSolution.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblSolution.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSolution = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblSolution = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblSolution = new TableInfo("tblSolution", _columnsTblSolution, _foreignKeysTblSolution, _indicesTblSolution);
        final TableInfo _existingTblSolution = TableInfo.read(_db, "tblSolution");
        if (! _infoTblSolution.equals(_existingTblSolution)) {
          return new RoomOpenHelper.ValidationResult(false, "tblSolution(com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartEntitySolution).\n"
                  + " Expected:\n" + _infoTblSolution + "\n"
                  + " Found:\n" + _existingTblSolution);
        }
        // Both tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "d6843175351727f296e0f1f956ca8f44");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder's configuration opens the file named by configuration.name,
    // with the callback above attached.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker only needs the two table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tblPDF","tblSolution");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread applies the builder's main-thread setting. With the
    // allowMainThreadQueries of CartDatabase, this also passes on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tblPDF`");
      _db.execSQL("DELETE FROM `tblSolution`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended. VACUUM cannot run inside a
      // transaction, so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CartDaoPDF cartDaoPDF() {
    // The fast path reads without a lock. The second null check inside the lock means two racing
    // threads still create only one DAO.
    if (_cartDaoPDF != null) {
      return _cartDaoPDF;
    } else {
      synchronized(this) {
        if(_cartDaoPDF == null) {
          _cartDaoPDF = new CartDaoPDF_Impl(this);
        }
        return _cartDaoPDF;
      }
    }
  }

  @Override
  public CartDaoSolution cartDaoSolution() {
    // Same double-checked creation as cartDaoPDF, for the solution DAO.
    if (_cartDaoSolution != null) {
      return _cartDaoSolution;
    } else {
      synchronized(this) {
        if(_cartDaoSolution == null) {
          _cartDaoSolution = new CartDaoSolution_Impl(this);
        }
        return _cartDaoSolution;
      }
    }
  }
}
