/*
 * Backs a ContentProvider with a private in-memory SQLite database created in onCreate, so tests
 * can insert, query, update and delete media rows. Every operation goes to the single images
 * table. Only query reads an id from the URI; the other operations rely on the selection alone.
 */
package com.elrovio.mypage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The media store's image table, for tests: one SQLite table behind the "media" authority; an item uri (…/ID) gives that row. */
public class FakeMediaProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens an in-memory database, so each provider instance
        // starts empty and keeps nothing on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER,"
                + " width INTEGER, height INTEGER, orientation INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A last path segment of digits only is taken as a row id. For example, ".../7" adds
        // "_id=?" with the argument "7"; concatenateWhere ANDs this with the caller's selection,
        // and appendSelectionArgs puts "7" last to match the order of the placeholders.
        if (uri.getLastPathSegment().matches("\\d+")) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
            args = DatabaseUtils.appendSelectionArgs(args, new String[]{uri.getLastPathSegment()});
        }
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id from db.insert is appended to the given URI; with AUTOINCREMENT the first
        // row gets id 1.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The URI is not used here: only the selection chooses the rows, even for an item URI.
        return db.delete("images", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
