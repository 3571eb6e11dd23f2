package de.blinkt.openvpn.core;

/** Stand-in for the VPN engine's service: nothing here runs a VPN, so O stays null unless set. */
public class OpenVPNService {
    public static Object O;
}
