// Stand-in for the sign-in service's service org: only its id.
package com.adventnet.iam;

public class ServiceOrg {

    private final long zsoid;

    public ServiceOrg(long zsoid) {
        this.zsoid = zsoid;
    }

    public long getZSOID() {
        return zsoid;
    }
}
