package com.pridelio.mall;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the mall app: the photo folders that BaseMallApp sets at start, and the values of
 * config.properties beside this class.
 */
public class BaseConfig {
    /** Folder of the photos taken for the seller entry. */
    public static String SAVE_REAL_HEAD;
    /** Folder of the photos taken for comments. */
    public static String SAVE_CACHE;
    private static final Properties SETTINGS = new Properties();

    static {
        // Resolved in this class's package and loaded once, when the class is first used.
        try (InputStream in = BaseConfig.class.getResourceAsStream("config.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String get(String key) {
        // null for a missing key, and getBoolean then gives false.
        return SETTINGS.getProperty(key);
    }

    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(get(key));
    }
}
