/*
 * Fixed field names that SOC event metadata can ask for. The logger upper-cases a requested field
 * name and looks up the constant with that name, so "remote_ip" resolves to REMOTE_IP; value()
 * holds the lower-case form.
 */
package com.zoho.security.soc;

public class PreDefinedFields {

    public static enum IAMFields{
        ZUID("zuid"),
        ZOID("zoid"),
        ZAID("zaid"),
        ZAAID("zaaid"),
        ZSOID("zsoid")
        ;

        private String value = null;
        /**
         * Each constant's lower-case name matches its upper-case constant name.
         */
        private IAMFields(String name) {
            value = name;
        }
        public String value() {
            return this.value;
        }
    }
    
    public static enum CommonFields{
        REMOTE_IP("remote_ip"),
        SERVICE_NAME("service_name")
        ;

        private String value = null;
        private CommonFields(String name) {
            value = name;
        }
        public String value() {
            return this.value;
        }
    }
        
    
}
