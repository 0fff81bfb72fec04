/*
 * Encodes a map entry as two context fields, the key under ProtoWriter.MAP_KEY and then the value
 * under MAP_VALUE; the shared INSTANCE serves all callers.
 */
package app.data;

import descriptors.EncodingContext;
import descriptors.ObjectEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

	public MapEntryEncoder() {  }

	@Override
	public final void encode(Object enc, Object con) throws IOException {
		// An argument that is not a Map.Entry fails this cast with ClassCastException.
		Map.Entry entry = (Map.Entry) enc;
		EncodingContext context = (EncodingContext) con;
		Charset charset = ProtoWriter.CHARSET;
		Object key = entry.getKey();
		context.add(ProtoWriter.MAP_KEY, key);
		Object value = entry.getValue();
		context.add(ProtoWriter.MAP_VALUE, value);
	}
}
