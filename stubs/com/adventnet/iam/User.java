// Stand-in for the sign-in service's user: only the ids the SOC logger reads.
package com.adventnet.iam;

public class User {

    private final long zuid;
    private final long zoid;
    private final String zaid;

    public User(long zuid, long zoid, String zaid) {
        this.zuid = zuid;
        this.zoid = zoid;
        this.zaid = zaid;
    }

    public long getZUID() {
        return zuid;
    }

    public long getZOID() {
        return zoid;
    }

    public String getZaid() {
        return zaid;
    }
}
