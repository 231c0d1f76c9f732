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

import dates.DateCodec;

public class JSON$SqlDateTypeAdapter extends TypeAdapter<Date> {

    private DateFormat dateFormat;

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.R();
        } else {
            String value;
            if (dateFormat != null) {
                value = dateFormat.format(date);
            } else {
                // java.sql.Date.toString gives the yyyy-mm-dd form.
                value = date.toString();
            }
            out.P0(value);
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // Unlike the java.util.Date adapter, this one wraps only ParseException. An
        // IllegalArgumentException passes through unchanged.
        switch (in.J0()) {
            case NULL:
                in.h0();
                return null;

            default:
                String date = in.m0();
                try {
                    if (dateFormat != null) {
                        // Only the parsed millisecond value is kept in the new java.sql.Date.
                        return new Date(dateFormat.parse(date).getTime());
                    }
                    return new Date(DateCodec.parse(date, new ParsePosition(0)).getTime());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
        }
    }
}
