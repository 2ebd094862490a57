/*
 * Holds a camera's IP settings with no setters, so a change means building a new bean.
 */
package com.rt.other.bean;

/**
 * A camera's IP settings as its network-parameter reply gives them (dhcp 1 = address from DHCP).
 */
public class NetWorkBean {
    private String ipaddr;
    private String netmask;
    private String gateway;
    private String dns1;
    private String dns2;
    /**
     * Has no getter; it is read only through toString.
     */
    private int dhcp;
    private int port;
    private int rtspport;

    /**
     * Arguments follow the field order, with the three texts for gateway and DNS between netmask
     * and the dhcp flag.
     */
    public NetWorkBean(String ipaddr, String netmask, String gateway, String dns1, String dns2, int dhcp, int port, int rtspport) {
        this.ipaddr = ipaddr;
        this.netmask = netmask;
        this.gateway = gateway;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.dhcp = dhcp;
        this.port = port;
        this.rtspport = rtspport;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public String getNetmask() {
        return netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return "NetWorkBean{" +
                "ipaddr='" + ipaddr + '\'' +
                ", netmask='" + netmask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", dhcp=" + dhcp +
                ", port=" + port +
                ", rtspport=" + rtspport +
                '}';
    }
}
