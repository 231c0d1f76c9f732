/*
 * Gson adapter for java.sql.Date values. It writes them with dateFormat when set, or else with
 * Date.toString. It reads strings through dateFormat or ISO8601Utils and rewraps the result as
 * java.sql.Date. JSON null maps to null both ways.
 */
package my.setel.client;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import com.google.gson.internal.bind.util.ISO8601Utils;

public class SqlDateTypeAdapter extends TypeAdapter<Date> {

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
                // java.sql.Date.toString gives the yyyy-mm-dd form.
                value = date.toString();
            }
            out.value(value);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // Unlike DateTypeAdapter, an IllegalArgumentException thrown here is not caught.
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;

            default:
                String date = in.nextString();
                try {
                    if (dateFormat != null) {
                        // The parsed java.util.Date is rewrapped as java.sql.Date through its
                        // millisecond time.
                        return new Date(dateFormat.parse(date).getTime());
                    }
                    return new Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
        }
    }
}
