package app.core.db.util;

import android.database.MatrixCursor;

/**
 * A cursor with no columns and no rows, handed back in place of a query that failed.
 */
public class EmptyCursor extends MatrixCursor {

    public EmptyCursor() {
        super(new String[0], 0);
    }
}
