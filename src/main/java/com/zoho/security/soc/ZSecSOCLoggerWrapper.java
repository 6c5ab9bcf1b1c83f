/*
 * Builds and emits SOC events through one shared instance. That instance loads an event-only
 * ZSecLogger from an XML metadata file in the security configuration directory. log() asks the
 * logger which fields the event declares at the given severity. It fills the ones it recognizes
 * from the current request, user, service org and app account into a "parameters" JSONObject
 * inside the caller's map, then passes the whole map to the logger. If the logger could not be
 * created, log() only reports a severe message.
 */
package com.zoho.security.soc;

import com.adventnet.iam.IAMUtil;
import com.adventnet.iam.ServiceOrg;
import com.adventnet.iam.User;
import com.adventnet.iam.security.SecurityFilterProperties;
import com.adventnet.iam.security.SecurityUtil;
import com.zoho.accounts.AccountsProto;
import com.zoho.accounts.AccountsUtil;
import com.zoho.security.zseclogger.LoggerConstants;
import com.zoho.security.zseclogger.ZSecLogger;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class ZSecSOCLoggerWrapper{

    private static final Logger LOGGER = Logger.getLogger(ZSecSOCLoggerWrapper.class.getName());
    private static final String LOGGERNAME = "SOCLOGGER";
    /**
     * This must stay declared before SOCLOGGER_INSTANCE. Static initializers run in order, so this
     * null assignment runs first and the constructor then sets the logger. Swapping the two lines
     * would reset the logger to null. Every construction replaces this shared value.
     */
    private static ZSecLogger socLogger = null;
    private File configFile;
    public static final ZSecSOCLoggerWrapper SOCLOGGER_INSTANCE = new ZSecSOCLoggerWrapper();
    
    /**
     * Any exception from building the path or loading the logger is only logged. socLogger then
     * keeps its previous value (null at class load), and class initialization does not fail.
     */
    public ZSecSOCLoggerWrapper() {
        try {
            configFile = new File(SecurityUtil.getSecurityConfigurationDir() + File.separator + "soc-zseclogger-metadata.xml");
            socLogger = ZSecLogger.getLogger(LOGGERNAME, LoggerConstants.HANDLERS.EVENTONLY, configFile);
        }catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Unable to Create SOCZSecLogger Instance , Exception : {0}", e.getMessage());
        }
    }
    
    public static ZSecSOCLoggerWrapper getLogger() {
        return SOCLOGGER_INSTANCE;
    }
    
    /**
     * Changes the caller's map in place, so ps must be non-null and mutable. It adds "event", adds
     * "severity" as text (severity 3 becomes "3") and adds "parameters".
     */
    public void log(String eventName, int severity, Map<String, Object> ps) {
        if(socLogger!=null) {
            String severityStr = Integer.toString(severity);
            // The loop below reads this list, so the event handler must return a non-null list.
            List<String> fields = socLogger.getEventHandler().getEventFields(eventName, severityStr);
            ps.put("event", eventName);
            ps.put("severity", severityStr);
            // The caller's own "parameters" entry is reused and added to, and it must be a
            // JSONObject or the cast fails.
            JSONObject param = ps.containsKey("parameters")?(JSONObject)ps.get("parameters"):new JSONObject();
            if(!ps.containsKey("parameters")) {
                ps.put("parameters", param);
            }
            // Each field name is tried as a common field first, then as an IAM field. Names that
            // match neither are not set here.
            for (String fieldStr : fields) { 
                PreDefinedFields.CommonFields cfield = getCommonField(fieldStr);
                if(cfield!=null) {
                    switch (cfield) {
                        case REMOTE_IP:
                            param.put(fieldStr, getRemoteAddress());
                            break;
                        case SERVICE_NAME:
                            param.put(fieldStr,SecurityFilterProperties.getServiceName() );
                            break;
                        default:
                            break;
                    }
                }
                else {
                    PreDefinedFields.IAMFields ifield = getIAMField(fieldStr);
                    if(ifield!=null) {
                        // Looked up once per IAM field. When there is no user, the user-based
                        // fields are left out rather than set.
                        User user = IAMUtil.getCurrentUser();
                        switch (ifield) {
                            
                            case ZUID:
                                if(user!=null) {
                                    param.put(fieldStr, Long.toString(user.getZUID()));
                                }
                                break;
                            case ZOID:
                                if(user!=null) {
                                    param.put(fieldStr, Long.toString(user.getZOID()));
                                }
                                break;
                            case ZAID:
                                if(user!=null) {
                                    param.put(fieldStr, user.getZaid());
                                }
                                break;
                            // ZSOID and ZAAID come from the current service org and app account,
                            // not from the user.
                            case ZSOID:
                                ServiceOrg serviceOrg = IAMUtil.getCurrentServiceOrg();
                                if(serviceOrg!=null) {
                                    param.put(fieldStr, Long.toString(serviceOrg.getZSOID()));
                                }
                                break;
                            case ZAAID:
                                AccountsProto.Account.AppAccount appAccount = AccountsUtil.getCurrentAppAccount();
                                if(appAccount!=null) {
                                    param.put(fieldStr, appAccount.getZaaid());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            socLogger.log(ps);
        }
        else {
            LOGGER.log(Level.SEVERE,"SOCLogger API instance is not initialized. Please check the exception trace of initialization exception");
        }
    }
    
    /**
     * Unknown names throw IllegalArgumentException from valueOf, and a null name throws
     * NullPointerException. Both become null, so the caller falls through to the IAM lookup.
     */
    private PreDefinedFields.CommonFields getCommonField(String field) 
    {
      try {
        return PreDefinedFields.CommonFields.valueOf(field.toUpperCase());
      } catch (Exception e) 
      {
        return null;
      }
    }
    
    /**
     * Same lookup as getCommonField, but over IAMFields, and static.
     */
    private static PreDefinedFields.IAMFields getIAMField(String field) 
    {
      try {
        return PreDefinedFields.IAMFields.valueOf(field.toUpperCase());
      } catch (Exception e) 
      {
        return null;
      }
    }
    
    /**
     * Returns null when no request is bound to the current thread.
     */
    private Object getRemoteAddress() {
        HttpServletRequest request = SecurityUtil.getCurrentRequest();
        if(request!=null) {
            // Prefer the client IP passed on by the load balancer
            String ipAddr = request.getHeader("LB_SSL_REMOTE_IP");
            // Falls back to the request's own remote address when the header is absent.
            if (ipAddr == null) {
                ipAddr = request.getRemoteAddr();
            }
            return ipAddr;
        }
        return null;
    }
}
