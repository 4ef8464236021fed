/*
 * Picks the location controller from the device type and the location libraries present, resolving
 * its dependencies from the given ServiceProvider.
 */
package app.location;

import app.lifecycle.AppStateManager;

import com.onesignal.core.internal.device.impl.b_2;
import com.onesignal.location.internal.controller.impl.a0_2;
import com.onesignal.location.internal.controller.impl.m_2;
import com.onesignal.location.internal.controller.impl.y_2;
import com.onesignal.location.internal.controller.impl.z_2;

import controller.LocationController;

import device.DeviceService;

import functions.Function1;

import lambdas.Lambda;

import libraries.LibraryChecker;

import services.ServiceProvider;

public final class LocationControllerFactory extends Lambda implements Function1 {
    public static final LocationControllerFactory INSTANCE = new LocationControllerFactory();

    public LocationControllerFactory() {
        super(1);
    }

    /**
     * GMS is checked first, so a device that passes isAndroidDeviceType and has the GMS library
     * gets m_2 even when HMS is present. y_2 requires isHuaweiDeviceType plus HMS, and a0_2 covers
     * every other case.
     */
    public final LocationController invoke(ServiceProvider it) {
        b_2 deviceService = (b_2) it.getService(DeviceService.class);
        if (deviceService.isAndroidDeviceType() && LibraryChecker.INSTANCE.hasGMSLocationLibrary()) {
            return new m_2((AppStateManager) it.getService(AppStateManager.class), (z_2) it.getService(z_2.class));
        }
        return deviceService.isHuaweiDeviceType() && LibraryChecker.INSTANCE.hasHMSLocationLibrary() ? new y_2((AppStateManager) it.getService(AppStateManager.class)) : new a0_2();
    }

    /**
     * This is the untyped Function1 entry point. A non-ServiceProvider argument fails the cast.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((ServiceProvider) o);
    }
}
