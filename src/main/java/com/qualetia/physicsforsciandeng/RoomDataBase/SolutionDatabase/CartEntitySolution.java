package com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tblSolution")
public class CartEntitySolution {
    public String subCardId; // This is the Chapter or Video ID
    public String chapterId; // This is the distinct id for identifying which subchapter it is
    public String pageNumber; // This is the pagenumber , Due to this we have different solution for different pages
    /**
     * An ID of 0 marks a row not yet stored. Inserting replaces it with a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    public int ID;
}
