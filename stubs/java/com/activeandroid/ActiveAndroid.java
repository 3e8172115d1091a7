/*
 * Stand-in for ActiveAndroid (not served by any registry here). It opens the database named by the
 * manifest's AA_DB_NAME / AA_DB_VERSION meta-data and, on creation and upgrade, runs the numbered
 * SQL files of assets/migrations (N.sql, as ActiveAndroid does), which hold the schema and rows.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ActiveAndroid {
    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Bundle meta = null;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String name = meta != null && meta.getString("AA_DB_NAME") != null ? meta.getString("AA_DB_NAME") : "Application.db";
        int version = meta != null ? meta.getInt("AA_DB_VERSION", 1) : 1;
        // Tables come only from the migration files here; ActiveAndroid itself also creates a
        // table for every registered model when the database is first made.
        helper = new SQLiteOpenHelper(app, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                migrate(app, db, 0, version);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                migrate(app, db, oldVersion, newVersion);
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    private static void migrate(Context context, SQLiteDatabase db, int from, int to) {
        for (int v = from + 1; v <= to; v++) {
            try {
                for (String statement : statements(context, "migrations/" + v + ".sql")) {
                    db.execSQL(statement);
                }
            } catch (IOException missing) {
                // no file for this version
            }
        }
    }

    /** Splits a SQL file on semicolons that end a line, outside quoted text. */
    private static List<String> statements(Context context, String asset) throws IOException {
        List<String> out = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!quoted && (line.trim().isEmpty() || line.trim().startsWith("--"))) {
                    continue;
                }
                for (char c : line.toCharArray()) {
                    if (c == '\'') {
                        quoted = !quoted;
                    }
                }
                current.append(line).append('\n');
                if (!quoted && line.trim().endsWith(";")) {
                    out.add(current.toString());
                    current.setLength(0);
                }
            }
        }
        return out;
    }
}
