// Stand-in for the sign-in service: the current thread's user and service org, set by the host.
package com.adventnet.iam;

public class IAMUtil {

    private static final ThreadLocal<User> USER = new ThreadLocal<>();
    private static final ThreadLocal<ServiceOrg> SERVICE_ORG = new ThreadLocal<>();

    public static User getCurrentUser() {
        return USER.get();
    }

    public static void setCurrentUser(User user) {
        USER.set(user);
    }

    public static ServiceOrg getCurrentServiceOrg() {
        return SERVICE_ORG.get();
    }

    public static void setCurrentServiceOrg(ServiceOrg serviceOrg) {
        SERVICE_ORG.set(serviceOrg);
    }
}
