package com.zoho.security.soc;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

// A class of its own, so a JVM of its own: the wrapper reads its metadata once per JVM.
public class ZSecSOCLoggerWrapperMissingMetadataTest {

    @Test
    public void logReportsUninitializedLoggerWithoutEvent() {
        // There is no metadata file in this folder, so the wrapper cannot set up its event logger.
        System.setProperty("security.conf.dir", "missing");
        List<String> events = ZSecSOCLoggerWrapperTest.capture("SOCLOGGER");
        List<String> errors = ZSecSOCLoggerWrapperTest.capture(ZSecSOCLoggerWrapper.class.getName());

        ZSecSOCLoggerWrapper.getLogger().log("login", 3, new HashMap<>());
        assertEquals(0, events.size());
        // log writes no event and does not throw. It leaves two error records instead.
        assertEquals(2, errors.size());
    }
}
