// Replaces org.litepal.crud.LitePalSupport of the LitePal library (org.litepal.guolindev:core).
// A small replacement, because the library is not served by any registry here: only save() and
// update(long id), on the table ModelStore keeps for each model class.
package org.litepal.crud;

import android.database.SQLException;

public class LitePalSupport {
    /** The row id once this object was saved or read from the table (0 before). */
    transient long baseObjId;

    /**
     * Inserts this object as a new row and writes the new row id into its {@code id} field (an
     * id set before is not used). An object already saved or read from the table updates its row
     * instead, as LitePal does. Returns false when the database refuses the row.
     */
    public boolean save() {
        try {
            if (baseObjId > 0 && ModelStore.exists(getClass(), baseObjId)) {
                return ModelStore.update(this, baseObjId) > 0;
            }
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
