/*
 * Holds one string key in a public field that is not final, so any code can reassign it.
 */
package viewmodel.modules;

public final class CacheKeys {
    public static String m_KEY = "wb.a";
}
