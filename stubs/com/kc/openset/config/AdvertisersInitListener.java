// Stand-in for the OSET ad SDK's init listener type that the host hands to an advertiser's init; the
// outcome is read from BaseInit's init states.
package com.kc.openset.config;

public interface AdvertisersInitListener {
}
