// Stand-in for the security filter host: the current thread's request and the configuration folder.
package com.adventnet.iam.security;

import javax.servlet.http.HttpServletRequest;

public class SecurityUtil {

    private static final ThreadLocal<HttpServletRequest> REQUEST = new ThreadLocal<>();

    public static HttpServletRequest getCurrentRequest() {
        return REQUEST.get();
    }

    public static void setCurrentRequest(HttpServletRequest request) {
        REQUEST.set(request);
    }

    public static String getSecurityConfigurationDir() {
        return System.getProperty("security.conf.dir", "src/main/resources");
    }
}
