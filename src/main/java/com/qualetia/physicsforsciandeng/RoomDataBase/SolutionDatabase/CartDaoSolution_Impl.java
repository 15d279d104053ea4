/*
 * Implements the tblSolution data access interface on top of one RoomDatabase. The constructor
 * builds reusable insert, delete-by-entity and update adapters, plus two shared SQL statements,
 * and each method then runs one of them. Every write method wraps its single statement in a
 * transaction that is marked successful only after the statement runs, so an exception leaves it
 * unmarked and endTransaction rolls it back. The read methods bind parameters into a pooled query,
 * map cursor rows to CartEntitySolution by column name, and close the cursor and release the query
 * in finally.
 */
package com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDaoSolution_Impl implements CartDaoSolution {
  // All adapters, shared statements, transactions and queries in this class go through this one
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCartEntitySolution;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCartEntitySolution;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCartEntitySolution;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromSolution;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CartDaoSolution_Impl(RoomDatabase __db) {
    this.__db = __db;
    // "nullif(?, 0)" turns an ID of 0 into NULL, so SQLite assigns the next rowid, while a nonzero
    // ID is inserted as given. ABORT makes a duplicate ID throw instead of replacing the row: a
    // new entity with ID 0 gets a fresh key, but inserting an entity whose ID is 5 fails if row 5
    // already exists.
    this.__insertionAdapterOfCartEntitySolution = new EntityInsertionAdapter<CartEntitySolution>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tblSolution`(`subCardId`,`chapterId`,`pageNumber`,`ID`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartEntitySolution value) {
        // A null string is bound as SQL NULL because bindString takes no null; positions 1 to 3
        // follow the column list in the INSERT.
        if (value.subCardId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.subCardId);
        }
        if (value.chapterId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chapterId);
        }
        if (value.pageNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageNumber);
        }
        stmt.bindLong(4, value.ID);
      }
    };
    // Rows are matched by primary key alone, so the other fields are ignored, and an entity whose
    // ID is 0 or absent from the table deletes nothing.
    this.__deletionAdapterOfCartEntitySolution = new EntityDeletionOrUpdateAdapter<CartEntitySolution>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tblSolution` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartEntitySolution value) {
        stmt.bindLong(1, value.ID);
      }
    };
    this.__updateAdapterOfCartEntitySolution = new EntityDeletionOrUpdateAdapter<CartEntitySolution>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten on the row whose ID matches, and ABORT makes a constraint
        // failure throw.
        return "UPDATE OR ABORT `tblSolution` SET `subCardId` = ?,`chapterId` = ?,`pageNumber` = ?,`ID` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartEntitySolution value) {
        if (value.subCardId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.subCardId);
        }
        if (value.chapterId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.chapterId);
        }
        if (value.pageNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageNumber);
        }
        // The ID fills both the SET value and the WHERE key, so an update never moves a row to
        // another key; an ID that matches no row changes nothing.
        stmt.bindLong(4, value.ID);
        stmt.bindLong(5, value.ID);
      }
    };
    // A shared statement is compiled once and lent out by acquire; release hands it back so later
    // calls can reuse it.
    this.__preparedStmtOfDeleteFromSolution = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblSolution where subCardId =? AND chapterId=? AND pageNumber=?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblSolution";
        return _query;
      }
    };
  }

  @Override
  public void addToDatabase(final CartEntitySolution cartEntity) {
    // The insert runs inside its own transaction; a thrown constraint error skips
    // setTransactionSuccessful, so nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartEntitySolution.insert(cartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromSolution(final CartEntitySolution cartEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartEntitySolution.handle(cartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSolution(final CartEntitySolution cartEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCartEntitySolution.handle(cartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromSolution(String subCardId, String chapterId, String pageNumber) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromSolution.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as NULL, and "= NULL" never matches in SQL, so passing null for
      // any of the three keys deletes no rows.
      if (subCardId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subCardId);
      }
      _argIndex = 2;
      if (chapterId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chapterId);
      }
      _argIndex = 3;
      if (pageNumber == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pageNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromSolution.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<CartEntitySolution> getDataFromSolution() {
    final String _sql = "SELECT * FROM tblSolution";
    // The 0 tells the pooled query that this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubCardId = _cursor.getColumnIndexOrThrow("subCardId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<CartEntitySolution> _result = new ArrayList<CartEntitySolution>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartEntitySolution _item;
        _item = new CartEntitySolution();
        _item.subCardId = _cursor.getString(_cursorIndexOfSubCardId);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.pageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CartEntitySolution checkSolutionIfExists(String subCardId, String chapterId, String pageNumber) {
    final String _sql = "SELECT * FROM tblSolution where subCardId =? AND chapterId=? AND pageNumber=?";
    // The 3 reserves one binding slot for each placeholder, filled in order subCardId, chapterId,
    // pageNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As with the delete, a null key matches no row, so the method then returns null.
    if (subCardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCardId);
    }
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    _argIndex = 3;
    if (pageNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubCardId = _cursor.getColumnIndexOrThrow("subCardId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final CartEntitySolution _result;
      // Only the first row is read; if several rows share the same three keys, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new CartEntitySolution();
        _result.subCardId = _cursor.getString(_cursorIndexOfSubCardId);
        _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.pageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _result.ID = _cursor.getInt(_cursorIndexOfID);
      } else {
        // No match gives null, which callers use as "not present".
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
