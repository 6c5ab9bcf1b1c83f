package com.zoho.security.soc;

public class PreDefinedFields {

    public static enum IAMFields{
        ZUID("zuid"),
        ZOID("zoid"),
        ZAID("zaid"),
        ZAAID("zaaid"),
        ZSOID("zsoid")
        ;

        private String fields = null;
        private IAMFields(String name) {
            fields = name;
        }
        public String value() {
            return this.fields;
        }
    }
    
    public static enum CommonFields{
        REMOTE_IP("remote_ip"),
        SERVICE_NAME("service_name")
        ;

        private String fields = null;
        private CommonFields(String name) {
            fields = name;
        }
        public String value() {
            return this.fields;
        }
    }
        
    
}
