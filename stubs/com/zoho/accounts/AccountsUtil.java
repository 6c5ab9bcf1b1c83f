// Stand-in for the accounts service: the current thread's app account, set by the host.
package com.zoho.accounts;

public class AccountsUtil {

    private static final ThreadLocal<AccountsProto.Account.AppAccount> APP_ACCOUNT = new ThreadLocal<>();

    public static AccountsProto.Account.AppAccount getCurrentAppAccount() {
        return APP_ACCOUNT.get();
    }

    public static void setCurrentAppAccount(AccountsProto.Account.AppAccount appAccount) {
        APP_ACCOUNT.set(appAccount);
    }
}
