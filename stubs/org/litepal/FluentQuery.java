/*
 * Stand-in for LitePal's FluentQuery (org.litepal), which no registry here serves: the query that
 * LitePal.where() starts, reading matching rows back into model objects field by field.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = LitePal.fields(modelClass);
        // Rows come back ordered by id and only String, boolean and int fields are filled, unlike
        // LitePal, which orders only when order() is called and maps more types.
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.table(modelClass), null,
                LitePal.clause(conditions), LitePal.args(conditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(column));
                    } else if (field.getType() == boolean.class) {
                        field.setBoolean(row, cursor.getInt(column) != 0);
                    } else {
                        field.setInt(row, cursor.getInt(column));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
