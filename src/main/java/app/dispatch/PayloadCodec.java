/*
 * A stateless multi-interface codec selected by kind. It decodes report-file and binary-image
 * JSON, encodes crash reports to UTF-8 JSON bytes, joins blob rows from a cursor, reads the
 * installer package, forwards commands, and serves as an identity easing curve. test, parse,
 * accept and apply switch on kind; the rest ignore it.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.PendoCommandDispatcher;
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler;

public final class PayloadCodec implements
        easing.Curve,
        store.EventStore.Operation,
        versions.LibraryVersion.Extractor,
        reports.ReportJson.Parser,
        transport.Transformer,
        sdk.pendo.io.r5.j_2,
        sdk.pendo.io.r5.e_2 {

    public final int kind;

    public PayloadCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object target) {
        // Kinds 7 and 8 unwrap a Boolean through static predicates; any other kind passes the raw
        // target on.
        switch (kind) {
            case 7:
                return sdk.pendo.io.a_2.i((Boolean) target);
            case 8:
                return sdk.pendo.io.a_2.o((Boolean) target);
            default:
                return sdk.pendo.io.h9.d_2.g(target);
        }
    }

    @Override
    public final double transform(double receiver) {
        // Identity curve: the output equals the input, giving linear progress.
        return receiver;
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Kind 4 parses a report file; every other kind falls through to the binary-image parser
        // after the switch.
        switch (kind) {
            case 4:
                encoders.JsonDataEncoder jsonAdapter = reports.ReportJson.ENCODER;
                String filename = null;
                byte[] contents = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "filename":
                            filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            continue;
                        case "contents":
                            // Contents arrive as a Base64 string decoded with flags 2; malformed
                            // Base64 makes decode throw IllegalArgumentException.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // Any absent field is named in one exception. For example, an object with only
                // filename gives "Missing required properties: contents".
                var missing = "";
                if (filename == null) {
                    missing += " filename";
                }
                if (contents == null) {
                    missing += " contents";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                return new model.ReportFile(filename, contents);
        }
        encoders.JsonDataEncoder jsonAdapter2 = reports.ReportJson.ENCODER;
        model.BinaryImage.Builder builder = new model.BinaryImage.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name;
            switch (name = reader.nextName()) {
                // Binary-image fields go straight into the builder, with baseAddress and size read
                // as longs; checking that required fields are present is left to build().
                case "baseAddress":
                    builder.baseAddress = reader.nextLong();
                    continue;
                case "size":
                    builder.size = reader.nextLong();
                    continue;
                case "name":
                    var nameValue = reader.nextString();
                    if (nameValue == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = nameValue;
                    continue;
                case "uuid":
                    // uuid is held as Base64 in the JSON, decoded to bytes, then turned back into
                    // a string using CrashReport.UTF_8.
                    var uuid = Base64.decode(reader.nextString(), 2);
                    builder.uuid = new String(uuid, model.CrashReport.UTF_8);
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public final void accept(Object arg) {
        // Kinds 9 to 11 forward a command to the dispatcher or the global handler; any other kind
        // passes a List to the default handler.
        switch (kind) {
            case 9:
                PendoCommandDispatcher.a((PendoCommand) arg);
                break;
            case 10:
                PendoGlobalCommandHandler.j((PendoCommand) arg);
                break;
            case 11:
                PendoGlobalCommandHandler.h((PendoCommand) arg);
                break;
            default:
                sdk.pendo.io.f8.f.p((List) arg);
                break;
        }
    }

    @Override
    public final String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name gives an empty string; otherwise the name is passed through
        // FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 2:
                Cursor query = (Cursor) arg;
                transport.Encoding encoding = store.EventStore.ENCODING;
                ArrayList blobs = new ArrayList();
                int total = 0;
                // The first pass collects each row's blob from column 0 and sums the lengths, so
                // the output is allocated once. For example, blobs of 3 and 5 bytes give an 8-byte
                // array, with the second blob copied at offset 3.
                while (query.moveToNext()) {
                    byte[] blob = query.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                // An empty cursor yields a zero-length array.
                byte[] joined = new byte[total];
                int offset = 0;
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] part = (byte[]) blobs.get(i);
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
            default:
                // Other kinds serialize a CrashReport to JSON through the report encoder. An
                // IOException is ignored, and the text written so far is returned as UTF-8 bytes.
                model.CrashReport report = (model.CrashReport) arg;
                mapping.ReportMappings.DEFAULT.getClass();
                encoders.JsonDataEncoder jsonAdapter = reports.ReportJson.ENCODER;
                jsonAdapter.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    jsonAdapter.encode(report, stringWriter);
                } catch (IOException ignored) {
                }
                byte[] bytes = stringWriter.toString().getBytes(Charset.forName("UTF-8"));
                return bytes;
        }
    }
}
