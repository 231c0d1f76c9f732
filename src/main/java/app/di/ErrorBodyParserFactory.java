package app.di;

import com.google.gson.Gson;

import com.alsaria.zap.utils.ErrorBodyParser;

import zc.c_2;
import zc.f_2;

public final class ErrorBodyParserFactory implements c_2<ErrorBodyParser> {
  /**
   * Uses the shared GsonModule.instance, so only the Gson has to be supplied.
   */
  public static ErrorBodyParser provideErrorBodyParser(Gson gson) {
    return f_2.e(GsonModule.instance.provideErrorBodyParser(gson));
  }

}
