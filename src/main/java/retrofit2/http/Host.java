package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the host key of a Retrofit service interface; HttpApi resolves the key to a base URL.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Host {
    /**
     * This is read by reflection, hence the runtime retention. The value is a key, not the URL
     * itself.
     */
    String key();
}
