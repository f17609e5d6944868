/*
 * Collects the textual address of each interface that reports itself up, non-loopback addresses
 * first in enumeration order and loopback ones after, so the first element is a non-loopback
 * address whenever one exists.
 */
package norberix;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.Util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The IP addresses of this host's interfaces that are up, loopback ones last. */
public final class messaging$get_ips extends AFunction {
    public Object invoke() {
        PersistentVector ips = PersistentVector.EMPTY, loopback = PersistentVector.EMPTY;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    // Drops an IPv6 zone suffix, so fe80::1%eth0 becomes fe80::1.
                    String ip = a.getHostAddress().replaceAll("%.*$", "");
                    if (a.isLoopbackAddress()) loopback = loopback.cons(ip);
                    else ips = ips.cons(ip);
                }
            }
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        for (Object ip : loopback) ips = ips.cons(ip);
        return ips;
    }
}
