// Stand-in for the security filter host's settings: the guarded service's name.
package com.adventnet.iam.security;

public class SecurityFilterProperties {

    public static String getServiceName() {
        return System.getProperty("service.name");
    }
}
