// Stand-in for the host's event logger constants.
package com.zoho.security.zseclogger;

public class LoggerConstants {

    public static enum HANDLERS {
        EVENTONLY
    }
}
