// Replaces org.litepal.FluentQuery of the LitePal library (org.litepal.guolindev:core).
// A small replacement, because the library is not served by any registry here: only find(Class).
package org.litepal;

import java.util.Arrays;
import java.util.List;

import org.litepal.crud.ModelStore;

/** The result of {@link LitePal#where(String...)}. */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions == null ? new String[0] : Arrays.copyOf(conditions, conditions.length);
    }

    /** The rows of the model's table matching the conditions, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions.length == 0 ? null : conditions[0];
        return ModelStore.query(modelClass, where, ModelStore.whereArgs(conditions), null);
    }
}
