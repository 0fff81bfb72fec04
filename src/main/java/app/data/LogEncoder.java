/*
 * Serializes a LogRequest built from the ConfigBuilder and returns the bytes, either as binary
 * through ProtoWriter or as UTF-8 JSON through JsonWriter, chosen by format. Each call first
 * writes the format into the shared EncoderOptions and installs a fresh OptionsHolder as the
 * builder's clock, so concurrent calls on one encoder share and overwrite that state. The binary
 * path copies encoder maps gathered by a MapCollector; the JSON path reads them from a JsonConfig.
 */
package app.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import json.JsonConfig;
import json.JsonWriter;

public final class LogEncoder {
    public EncoderOptions options = new EncoderOptions();
    public final int mode;
    public final ConfigBuilder writer;

    public LogEncoder(ConfigBuilder writer2, int mode2) {
        writer = writer2;
        // Lazily creates the shared instance.
        synchronized (SharedInstanceHolder.class) {
            if (SharedInstanceHolder.instance == null) {
                SharedInstanceHolder.instance = new SharedInstanceHolder();
            }
        }
        mode = mode2;
    }

    public final byte[] encode(int format) {
        this.options.jsonFormat = format == 0;
        this.options.optionFlag = false;
        LogRequest logRequest;
        OptionsHolder optionsHolder = new OptionsHolder(this.options);
        ConfigBuilder writer2 = this.writer;
        writer2.clock = optionsHolder;
        try {
            synchronized (SharedInstanceHolder.class) {
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
            }
            androidx.collection.i_2 info = androidx.collection.i_2.f_3;
            // Any non-zero format takes the binary path; only 0 yields JSON, matching the
            // jsonFormat flag set above.
            if (format != 0) {
                logRequest = new LogRequest(writer2);
                MapCollector mapCollector = new MapCollector();
                info.i(mapCollector);
                // The copies give ProtoWriter its own maps, separate from the MapCollector's.
                HashMap hashMap = new HashMap<>(mapCollector.encoders);
                HashMap hashMap2 = new HashMap<>(mapCollector.valueEncoders);
                FallbackEncoder objectEncoder = mapCollector.fallbackEncoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    new ProtoWriter(byteArrayOutputStream, hashMap, hashMap2, objectEncoder).encode(logRequest);
                } catch (IOException e2) {
                }
                return byteArrayOutputStream.toByteArray();
            }
            LogRequest logRequest2 = new LogRequest(writer2);
            JsonConfig config = new JsonConfig();
            info.i(config);
            // Set after the collection step, so this is the value passed to JsonWriter whatever
            // config held before.
            config.ignoreNullValues = true;
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter jsonWriter = new JsonWriter(stringWriter, config.encoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                jsonWriter.writeObject(logRequest2);
                jsonWriter.finish();
                jsonWriter.writer.flush();
            } catch (IOException e3) {
            }
            return stringWriter.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e4) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e4);
        }
    }
}
