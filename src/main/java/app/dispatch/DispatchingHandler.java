/*
 * A stateless multi-interface handler whose behaviour is fixed by kind. It filters values,
 * forwards commands and failures to SDK handlers, parses build-id JSON, reads the app's minimum
 * SDK version, and maps capture results, cursors and session events to values. Methods with one
 * implementation ignore kind; test, accept and apply switch on it.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.hardware.camera2.TotalCaptureResult;
import android.util.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import sdk.pendo.io.actions.ActivationManager;
import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.VisualGuideBase;
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler;
import sdk.pendo.io.activities.PendoGuideVisualActivity;

public final class DispatchingHandler implements
        function.Mapper,
        transport.ScheduleCallback,
        store.EventStore.Operation,
        versions.LibraryVersion.Extractor,
        reports.ReportJson.Parser,
        transport.Transformer,
        sdk.pendo.io.r5.j_2,
        sdk.pendo.io.r5.e_2,
        sdk.pendo.io.r5.b_2,
        tasks.FailureListener,
        sdk.pendo.io.b.b_2 {

    public final int kind;

    public DispatchingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object target) {
        // Kinds 9, 11 and 13 unwrap a Boolean through their static predicates; any other kind
        // passes the target unchanged to the default predicate.
        switch (kind) {
            case 9:
                return sdk.pendo.io.a_2.k((Boolean) target);
            case 11:
                return VisualGuideBase.h((Boolean) target);
            case 13:
                return PendoGuideVisualActivity.h((Boolean) target);
            default:
                return sdk.pendo.io.h9.d_2.O(target);
        }
    }

    @Override
    public final void onSchedule(Exception receiver) {
    }

    @Override
    public final void a(String url, sdk.pendo.io.b.e_2 hitBuilder) {
        sdk.pendo.io.network.interfaces.b_2.b(url, hitBuilder);
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        encoders.JsonDataEncoder jsonAdapter = reports.ReportJson.ENCODER;
        // Reads a single JSON object. Each known key must hold a string, and unknown keys are
        // skipped so extra fields do not break parsing.
        reader.beginObject();
        var arch = (String) null;
        var libraryName = (String) null;
        var buildId = (String) null;
        while (reader.hasNext()) {
            String name;
            switch (name = reader.nextName()) {
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    continue;
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    continue;
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // Absent keys are gathered into one message. For example, an object with only arch
        // produces "Missing required properties: libraryName buildId".
        var missing = "";
        if (arch == null) {
            missing += " arch";
        }
        if (libraryName == null) {
            missing += " libraryName";
        }
        if (buildId == null) {
            missing = text.StringUtil.concat(missing, " buildId");
        }
        // This check runs after endObject, so a structurally broken object fails in the reader
        // before this message is built.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new model.BuildIdInfo(arch, libraryName, buildId);
    }

    @Override
    public final void accept(Object p) {
        // Kind 10 passes the object to ActivationManager; every other kind treats it as a command.
        switch (this.kind) {
            case 10:
                ActivationManager.a(p);
                break;
            default:
                PendoGlobalCommandHandler.b((PendoCommand) p);
                break;
        }
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns the minimum SDK level as a decimal string, falling back to an empty string when
        // the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object apply(Object arg, Object arg2) {
        return sdk.pendo.io.i9.c_2.e((Activity) arg, (Boolean) arg2);
    }

    @Override
    public final void onFailure(Exception e) {
        sdk.pendo.io.i9.l_2.c(e);
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            // Kind 0 ignores the capture result and always answers false.
            case 0:
                TotalCaptureResult arg2 = (TotalCaptureResult) arg;
                Boolean bool = false;
                return bool;
            case 1:
                List arg3 = (List) arg;
                return null;
            // Kinds 1 and 2 discard their input and yield null.
            case 2:
                Void arg4 = (Void) arg;
                return null;
            case 5:
                Cursor arg6 = (Cursor) arg;
                transport.Encoding encoding = store.EventStore.ENCODING;
                Long value;
                // Reads column 0 of the first row as a Long, giving null for an empty cursor;
                // later rows are never read.
                if (arg6.moveToNext()) {
                    value = arg6.getLong(0);
                } else {
                    value = null;
                }
                return value;
            default:
                events.SessionEvent arg7 = (events.SessionEvent) arg;
                arg7.getClass();
                protoenc.DataEncoder encoder = sessions.SessionEvents.ENCODER;
                encoder.getClass();
                // Other kinds serialize a SessionEvent with the sessions encoder. An IOException
                // is ignored, and the bytes written so far are returned.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(arg7, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

}
