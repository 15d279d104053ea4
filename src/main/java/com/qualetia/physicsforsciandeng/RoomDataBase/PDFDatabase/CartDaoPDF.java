package com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

// Data access for the tblPDF table: the chapter bookmarks.
@Dao
public interface CartDaoPDF {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void addToDatabase(final CartEntityPDF cartEntity);

    @Delete
    public void deleteFromPDF(final CartEntityPDF cartEntity);

    @Query("SELECT * FROM tblPDF")
    public List<CartEntityPDF> getDataFromPDF();

    // Returns the matching row, or null if there is none
    @Query("SELECT * FROM tblPDF where subCardId =? AND chapterId=? AND pageNumber=?")
    public CartEntityPDF checkPDFIfExists(String subCardId, String chapterId, String pageNumber);
}
