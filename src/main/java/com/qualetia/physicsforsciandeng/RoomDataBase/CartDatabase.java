package com.qualetia.physicsforsciandeng.RoomDataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartDaoPDF;
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartEntityPDF;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartDaoSolution;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartEntitySolution;

/**
 * The bookmark tables of the chapter and solution viewers, in one database per process.
 */
@Database(entities = {CartEntityPDF.class, CartEntitySolution.class}, version = 1, exportSchema = false)
public abstract class CartDatabase extends RoomDatabase {

    private static CartDatabase instance;

    public abstract CartDaoPDF cartDaoPDF();

    public abstract CartDaoSolution cartDaoSolution();

    /**
     * Main-thread queries are allowed, since the viewers query while they draw.
     */
    public static synchronized CartDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), CartDatabase.class, "cart_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
