/*
 * Writes error-level log lines under a fixed tag prefix and can mask the message first. Empty
 * messages are dropped before any tag or text is built.
 */
package security.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class SecureLog {
  /**
   * Each character is tested on its own, so a match means a digit, an ASCII letter or a char in
   * the given Unicode range.
   */
  private static final Pattern charPattern = Pattern.compile("[0-9]*[a-zA-Z]*[\u4e00-\u9fa5]*");

  public static void logError(String from, String message) {
    // Messages logged this way are never masked.
    logErrorMasked(from, message, false);
  }

  public static void logErrorMasked(String from, String message, boolean doMask) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    Log.e(buildTag(from), buildMessage(message, doMask));
  }

  private static String maskString(String originalString) {
    if (TextUtils.isEmpty(originalString)) {
      return originalString;
    }
    int totalLength = originalString.length();
    // A one-character message is always fully masked, whatever the character.
    if (1 == totalLength) {
      return String.valueOf('*');
    }
    // Only matching characters advance the counter, and every second one is masked; e.g. "ab-cd"
    // becomes "a*-c*", with the dash kept and not counted.
    int counter = 1;
    StringBuilder maskStringBuilder = new StringBuilder(totalLength);
    for (int i = 0; i < totalLength; i++) {
      char conChar = originalString.charAt(i);
      if (charPattern.matcher(String.valueOf(conChar)).matches()) {
        if (counter % 2 == 0) {
          maskStringBuilder.append('*');
        } else {
          maskStringBuilder.append(conChar);
        }
        counter++;
      } else {
        maskStringBuilder.append(conChar);
      }
    }
    return maskStringBuilder.toString();
  }

  private static String buildTag(String tag) {
    return "SecurityComp10300301" + ": " + tag;
  }

  private static String buildMessage(String message, boolean doMask) {
    StringBuilder builder = new StringBuilder(512);
    if (!TextUtils.isEmpty(message)) {
      if (doMask) {
        builder.append(maskString(message));
      } else {
        builder.append(message);
      }
    }
    return builder.toString();
  }
}
