/*
 * Sets up a request, a user, a service org, an app account and a service name, then logs one
 * signin event through the wrapper, which merges those values into the event's parameters as
 * ZSecSOCLoggerWrapperTest expects.
 */
package com.zoho.security.soc;

import com.adventnet.iam.IAMUtil;
import com.adventnet.iam.ServiceOrg;
import com.adventnet.iam.User;
import com.adventnet.iam.security.SecurityUtil;
import com.zoho.accounts.AccountsProto;
import com.zoho.accounts.AccountsUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.springframework.mock.web.MockHttpServletRequest;

public class SOCLoggerExample {

    public static void main(String[] args) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // This header value, not the request's remote address, becomes remote_ip in the logged
        // event.
        request.addHeader("LB_SSL_REMOTE_IP", "192.0.2.10");
        SecurityUtil.setCurrentRequest(request);
        IAMUtil.setCurrentUser(new User(1001L, 2001L, "3001"));
        IAMUtil.setCurrentServiceOrg(new ServiceOrg(4001L));
        AccountsUtil.setCurrentAppAccount(new AccountsProto.Account.AppAccount("5001"));
        System.setProperty("service.name", "ExampleService");

        Map<String, Object> ps = new HashMap<>();
        ps.put("parameters", new JSONObject().put("action", "signin"));
        // Severity 3 is passed as a number but shows up as the string '3' in the written event.
        ZSecSOCLoggerWrapper.getLogger().log("login", 3, ps);
    }
}
