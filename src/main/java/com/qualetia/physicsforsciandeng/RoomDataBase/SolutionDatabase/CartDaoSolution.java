package com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

// Data access for the tblSolution table: insert, update, delete and lookup of stored solutions.
@Dao
public interface CartDaoSolution {
    /**
     * Conflicts abort the insert. An ID of 0 always gets a fresh key, so rows that repeat the same
     * three text values are still accepted.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void addToDatabase(final CartEntitySolution cartEntity);

    @Delete
    public void deleteFromSolution(final CartEntitySolution cartEntity);

    @Update
    public void updateSolution(final CartEntitySolution cartEntity);

    /*
    The parameters are bound in the same order as the placeholders in the where clause.
     */
    @Query("DELETE FROM tblSolution where subCardId =? AND chapterId=? AND pageNumber=?")
    public void deleteFromSolution(String subCardId, String chapterId, String pageNumber);

    /**
     * Removes every row but keeps the table.
     */
    @Query("DELETE FROM tblSolution")
    public void nukeTable();

    @Query("SELECT * FROM tblSolution")
    public List<CartEntitySolution> getDataFromSolution();

    // Returns the matching row, or null if there is none
    @Query("SELECT * FROM tblSolution where subCardId =? AND chapterId=? AND pageNumber=?")
    public CartEntitySolution checkSolutionIfExists(String subCardId, String chapterId, String pageNumber);
}
