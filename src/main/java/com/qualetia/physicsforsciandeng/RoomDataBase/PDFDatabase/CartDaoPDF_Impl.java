/*
 * Room implementation of CartDaoPDF over tblPDF. Inserts and deletes each run through a prepared
 * statement inside their own transaction. Reads bind arguments into a pooled query, map the cursor
 * rows to CartEntityPDF by column name, and release the statement in a finally block. The entity's
 * ID field ties the calls together: an insert can assign it, and a delete matches on it.
 */
package com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDaoPDF_Impl implements CartDaoPDF {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCartEntityPDF;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCartEntityPDF;

  public CartDaoPDF_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartEntityPDF = new EntityInsertionAdapter<CartEntityPDF>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ID of 0 into NULL, so SQLite assigns the next autoincrement id. A
        // non-zero ID is inserted as given, and if that ID already exists, OR ABORT makes the
        // insert fail with a constraint error.
        return "INSERT OR ABORT INTO `tblPDF`(`subCardId`,`chapterId`,`pageNumber`,`ID`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartEntityPDF value) {
        // Null fields are bound as SQL NULL, because bindString does not accept null.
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
    this.__deletionAdapterOfCartEntityPDF = new EntityDeletionOrUpdateAdapter<CartEntityPDF>(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by ID only. An entity whose ID is 0 or not stored removes nothing.
        return "DELETE FROM `tblPDF` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartEntityPDF value) {
        stmt.bindLong(1, value.ID);
      }
    };
  }

  @Override
  public void addToDatabase(final CartEntityPDF cartEntity) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful. The insert is
    // then rolled back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartEntityPDF.insert(cartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromPDF(final CartEntityPDF cartEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCartEntityPDF.handle(cartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CartEntityPDF> getDataFromPDF() {
    final String _sql = "SELECT * FROM tblPDF";
    // The statement is taken from Room's pool with no arguments and is handed back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name, before the row loop.
      final int _cursorIndexOfSubCardId = _cursor.getColumnIndexOrThrow("subCardId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfPageNumber = _cursor.getColumnIndexOrThrow("pageNumber");
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<CartEntityPDF> _result = new ArrayList<CartEntityPDF>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartEntityPDF _item;
        _item = new CartEntityPDF();
        _item.subCardId = _cursor.getString(_cursorIndexOfSubCardId);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.pageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        // ID is read with getInt, and NULL text columns come back as null strings.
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
  public CartEntityPDF checkPDFIfExists(String subCardId, String chapterId, String pageNumber) {
    final String _sql = "SELECT * FROM tblPDF where subCardId =? AND chapterId=? AND pageNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL, but SQL "=" never matches NULL. A lookup with any null
    // argument therefore returns null, even when a stored row also holds NULL there.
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
      final CartEntityPDF _result;
      // Only the first matching row is used. With no match the method returns null, which callers
      // can read as "not bookmarked".
      if(_cursor.moveToFirst()) {
        _result = new CartEntityPDF();
        _result.subCardId = _cursor.getString(_cursorIndexOfSubCardId);
        _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.pageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _result.ID = _cursor.getInt(_cursorIndexOfID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the return path and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
