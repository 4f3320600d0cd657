/*
 * The app's router service, which takes all of its behaviour from the SmartDeviceLink base class.
 */
package com.jaldeza;

public class SdlRouterService extends com.smartdevicelink.transport.SdlRouterService {
}
