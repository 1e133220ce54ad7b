// Stand-in for the ads service's InitializationStatus: no adapters here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
