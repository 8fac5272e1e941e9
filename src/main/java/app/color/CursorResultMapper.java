/*
 * Turns each remaining cursor row into an object built by mc.q_2's builder and collects them in
 * row order. Column 1 is read as a string, column 2 is mapped through wc.a_2.b, and column 3 is
 * Base64-decoded.
 */
package app.color;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import mc.i_2;

import tc.q_2;

public final class CursorResultMapper implements h_2, q_2.a_2 {
    public static final CursorResultMapper cursorReader = new CursorResultMapper();
    public static final CursorResultMapper emptyReader = new CursorResultMapper();

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        jc.c_2 storeDefault = q_2.r;
        ArrayList list = new ArrayList<>();
        while (cursor.moveToNext()) {
            mc.q_2.a_2 builder = mc.q_2.a();
            builder.a(cursor.getString(1));
            jc.e_2 mapped = wc.a_2.b(cursor.getInt(2));
            i_2.a_2 concreteBuilder = (i_2.a_2) builder;
            concreteBuilder.c = mapped;
            String encoded = cursor.getString(3);
            // A null column 3 stays null rather than being decoded; flag 0 is Base64.DEFAULT.
            concreteBuilder.b = encoded == null ? null : Base64.decode(encoded, 0);
            list.add(concreteBuilder.b());
        }
        return list;
    }

    @Override
    public final void b() {}
}
