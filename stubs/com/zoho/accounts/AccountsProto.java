// Stand-in for the accounts service's messages: only the app account's id.
package com.zoho.accounts;

public class AccountsProto {

    public static class Account {

        public static class AppAccount {

            private final String zaaid;

            public AppAccount(String zaaid) {
                this.zaaid = zaaid;
            }

            public String getZaaid() {
                return zaaid;
            }
        }
    }
}
