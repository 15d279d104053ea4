/*
 * Room maps each object to a tblPDF row; CartDaoPDF finds a saved page by matching all three
 * strings, and Room generates ID on insert.
 */
package com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tblPDF")
public class CartEntityPDF {
    public String subCardId;
    public String chapterId;
    public String pageNumber;
    @PrimaryKey(autoGenerate = true)
    public int ID;
}
