/*
 * Gson adapter that writes java.util.Date values as JSON strings and reads them back. When
 * dateFormat is set, it formats and parses in both directions. Otherwise ISO8601Utils is used both
 * ways. A JSON null maps to a null Date, and a null Date is written as JSON null.
 */
package my.setel.client;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

import com.google.gson.internal.bind.util.ISO8601Utils;

public class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * When this is null, both directions fall back to ISO8601Utils.
     */
    private DateFormat dateFormat;

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            String value;
            if (dateFormat != null) {
                value = dateFormat.format(date);
            } else {
                // The true flag is passed to ISO8601Utils.format unchanged.
                value = ISO8601Utils.format(date, true);
            }
            out.value(value);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        try {
            // Peeking first lets a JSON null become a null Date without trying to read a string.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;

                default:
                    String date = in.nextString();
                    try {
                        if (dateFormat != null) {
                            return dateFormat.parse(date);
                        }
                        // Parsing starts at position 0 with a fresh ParsePosition on each call.
                        return ISO8601Utils.parse(date, new ParsePosition(0));
                    } catch (ParseException e) {
                        // The checked ParseException is wrapped in Gson's unchecked
                        // JsonParseException, so read only declares IOException.
                        throw new JsonParseException(e);
                    }
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException raised anywhere in the read is also turned into
            // JsonParseException, so callers handle one failure type.
            throw new JsonParseException(e);
        }
    }
}
