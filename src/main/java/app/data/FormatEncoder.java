/*
 * Singleton implementing db.d_2 that hands the entries list of an EntryListHolder to the context
 * under one descriptor named "format". The descriptor is built once, in the static block, from
 * field tag 1.
 */
package app.data;

import builders.FieldBuilder;
import formatting.MessageFormatter;
import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements db.d_2 {

    public static final FormatEncoder instance = new FormatEncoder();

    public static final db.c_2 formatField;

    static {
        FieldBuilder builder = new FieldBuilder(1, 0);
        builder.tag = 1;
        HashMap map = AnnotationFactory.create(ProtoTag.class, builder.build());
        // The tag-1 map goes through MessageFormatter.create before it is joined to the name.
        formatField = new db.c_2("format", MessageFormatter.create(map));
    }

    @Override
    public void a(Object input, Object context) throws IOException {
        EntryListHolder obj = (EntryListHolder) input;
        db.e_2 ctx = (db.e_2) context;
        ImmutableList<EntryItem> entries = obj.entries;
        // The whole list is passed in one call, together with the shared descriptor.
        ctx.a(formatField, entries);
    }
}
