/*
 * Collects what is written to the SOCLOGGER java.util.logging logger and checks the JSON event the
 * wrapper builds, once with every context value set by the example and once with every source
 * absent except a remote address.
 */
package com.zoho.security.soc;

import static org.junit.Assert.assertEquals;

import com.adventnet.iam.IAMUtil;
import com.adventnet.iam.ServiceOrg;
import com.adventnet.iam.security.SecurityUtil;
import com.zoho.accounts.AccountsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ZSecSOCLoggerWrapperTest {

    /**
     * The missing-metadata test shares this helper. The returned list fills as records are
     * published, and the handler stays attached afterwards, so get(0) is the first message logged
     * after this call.
     */
    static List<String> capture(String loggerName) {
        List<String> messages = new ArrayList<>();
        Logger.getLogger(loggerName).addHandler(new Handler() {
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        });
        return messages;
    }

    @Test
    public void exampleLogsEventWithPredefinedFields() {
        List<String> events = capture("SOCLOGGER");
        SOCLoggerExample.main(new String[0]);

        JSONObject expected = new JSONObject("{event: login, severity: '3', parameters: {action: signin, remote_ip: '192.0.2.10',"
                + " service_name: ExampleService, zuid: '1001', zoid: '2001', zaid: '3001', zsoid: '4001', zaaid: '5001'}}");
        // toMap compares the contents without depending on key order. Each id is expected as a
        // string, even when it was set as a long.
        assertEquals(expected.toMap(), new JSONObject(events.get(0)).toMap());
    }

    @Test
    public void logFallsBackToRemoteAddrAndLeavesOutAbsentSources() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteAddr("203.0.113.9");
        SecurityUtil.setCurrentRequest(request);
        // Setting these to null clears values another test in this class may have left, such as
        // the ones the example sets.
        IAMUtil.setCurrentUser(null);
        IAMUtil.setCurrentServiceOrg(null);
        AccountsUtil.setCurrentAppAccount(null);
        System.clearProperty("service.name");
        List<String> events = capture("SOCLOGGER");
        ZSecSOCLoggerWrapper.getLogger().log("login", 3, new HashMap<>());

        // Only remote_ip remains, because an absent source adds no key at all, not even one with a
        // null value.
        assertEquals(Map.of("remote_ip", "203.0.113.9"), new JSONObject(events.get(0)).getJSONObject("parameters").toMap());
    }
}
