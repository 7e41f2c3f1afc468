package com.taldenex.todo.RoomPackage;

import app.check.CheckDao;
import app.check.HabitHistoryDao;
import app.check.HabitDao;
import app.check.ProjectDao;
import app.check.SchemaMigration;
import app.check.SubCheckDao;

import android.content.Context;

import n0.j;
import n0.p_2;
import n0.q;

public abstract class DatabaseHelper extends q {
    public abstract CheckDao taskDao();
    public abstract SubCheckDao subtaskDao();
    public abstract ProjectDao projectDao();
    public abstract HabitDao habitDao();
    public abstract HabitHistoryDao habitHistoryDao();

    public static DatabaseHelper instance;

    /**
     * The class lock stops two first callers from each building a database. The context only
     * matters on the call that builds it.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            p_2 builder = j.a(
                            context,
                            DatabaseHelper.class,
                            "todoDb");
            builder.a(MIGRATION_1_2, MIGRATION_2_3);
            builder.j = true;

            instance = (DatabaseHelper) builder.b();
        }
        return instance;
    }


    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2, 0);
    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3, 1);
}
