// Replaces org.litepal.crud.LitePalSupport of the LitePal library (org.litepal.guolindev:core).
// A small replacement, because the library is not served by any registry here: only save() and
// update(long id), on the table ModelStore keeps for each model class.
package org.litepal.crud;

import android.database.SQLException;

public class LitePalSupport {
    /**
     * Inserts this object as a new row and writes the new row id into its {@code id} field (an
     * id set before is not used; the app saves only new objects). Returns false when the database
     * refuses the row.
     */
    public boolean save() {
        try {
            return ModelStore.insert(this) != -1;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Writes all of this object's column fields, default values (0, false, null) included, into the
     * row with this id; returns the number of rows changed. (LitePal itself skips fields holding
     * default values unless setToDefault is called; no caller here relies on that skipping.)
     */
    public int update(long id) {
        return ModelStore.update(this, id);
    }
}
