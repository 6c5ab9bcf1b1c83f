// Stand-in for the host's event logger: reads the event definitions from the metadata file
// and writes each event as one JSON object through java.util.logging.
package com.zoho.security.zseclogger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ZSecLogger {

    private final Logger logger;
    private final EventHandler eventHandler;

    private ZSecLogger(String name, EventHandler eventHandler) {
        this.logger = Logger.getLogger(name);
        this.eventHandler = eventHandler;
    }

    public static ZSecLogger getLogger(String name, LoggerConstants.HANDLERS handler, File configFile) throws Exception {
        NodeList events = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configFile).getElementsByTagName("event");
        Map<String, List<String>> fields = new HashMap<>();
        for (int i = 0; i < events.getLength(); i++) {
            Element event = (Element) events.item(i);
            String declared = event.getAttribute("fields");
            fields.put(event.getAttribute("name") + "/" + event.getAttribute("severity"), declared.isEmpty() ? List.of() : List.of(declared.split(",")));
        }
        return new ZSecLogger(name, new EventHandler(fields));
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public void log(Map<String, Object> event) {
        logger.info(new JSONObject(event).toString());
    }

    public static class EventHandler {

        private final Map<String, List<String>> fields;

        private EventHandler(Map<String, List<String>> fields) {
            this.fields = fields;
        }

        public List<String> getEventFields(String eventName, String severity) {
            return fields.getOrDefault(eventName + "/" + severity, List.of());
        }
    }
}
