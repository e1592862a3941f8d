/*
 * Holds a shared, mutable list of host names seeded with one entry; getDns returns the first
 * entry.
 */
package com.pelritec.dts.endpoints;

import java.util.ArrayList;
import java.util.List;

public class ControllerEndpoint {

    public static List<String> listDns = new ArrayList<String>();

    public static String environment;

    static {
	listDns.add("dts.pubserver-1.public.bce.baidu.com");
    }

    public static String getDns() {
	return listDns.get(0);
    }
}
