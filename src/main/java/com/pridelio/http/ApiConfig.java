package com.pridelio.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the http layer from api.properties beside this class: the base URL of each @Host
 * key and the debug switch. A system property "api.KEY" overrides a setting.
 */
public class ApiConfig {
    private static final Properties SETTINGS = new Properties();

    static {
        // Resolved in this class's package and loaded once, when the class is first used.
        try (InputStream in = ApiConfig.class.getResourceAsStream("api.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String setting(String key) {
        // For example, -Dapi.debug=true wins over debug in the file.
        return System.getProperty("api." + key, SETTINGS.getProperty(key));
    }

    public static boolean isDebug() {
        // false when the setting is missing.
        return Boolean.parseBoolean(setting("debug"));
    }

    public static String getHost(String key) {
        // null for a key with no setting.
        return setting(key);
    }
}
