/*
 * Holds one string key in a public field that is not final, so any code can reassign it; its value
 * matches CacheKeys.
 */
package viewmodel.modules;

public final class LegacyCacheKeys {
    public static String m_KEY = "wb.a";
}
